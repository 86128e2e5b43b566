/*
 * Drives FirstPermission's fingerprint feedback from lock results. Success plays its animation
 * and, after 750 ms, closes the activity and opens HomeActivity; failure plays its animation and,
 * after the same 750 ms, restores the idle one. It reads the activity's public fingerprintImage
 * and three animation fields, so those must be set before any callback arrives.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import app.lock.callback.LockCallback;
import com.torvaza.iglocker.Activity.FirstPermission;
import com.torvaza.iglocker.Activity.HomeActivity;

/**
 * Moves FirstPermission's fingerprint image between its idle, success and failure animations.
 */
public class FirstPermissionCallback implements LockCallback {
    public final FirstPermission firstPermissionActivity;

    public FirstPermissionCallback(FirstPermission newFirstPermission) {
        this.firstPermissionActivity = newFirstPermission;
    }

    @Override
    public void onTextChanged(CharSequence charSequence) {
        // Both text calls show the given text as a short toast.
        Toast.makeText(this.firstPermissionActivity, charSequence, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTextCleared(CharSequence charSequence) {
        Toast.makeText(this.firstPermissionActivity, charSequence, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        // RESULT_OK is set before the delayed finish, so the caller receives it.
        this.firstPermissionActivity.setResult(Activity.RESULT_OK);
        this.firstPermissionActivity.fingerprintImage.setImageDrawable(this.firstPermissionActivity.successAnimation);
        this.firstPermissionActivity.successAnimation.start();
        // new Handler() binds to the calling thread's Looper, so onSuccess and onFailed must run
        // on a thread that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // finish() only schedules teardown, so the startActivity call right after it still
                // launches HomeActivity from this activity.
                FirstPermissionCallback.this.firstPermissionActivity.finish();
                FirstPermissionCallback.this.firstPermissionActivity.startActivity(new Intent(FirstPermissionCallback.this.firstPermissionActivity.getApplicationContext(), HomeActivity.class));
            }
        }, 750);
    }

    @Override
    public void onFailed() {
        this.firstPermissionActivity.fingerprintImage.setImageDrawable(this.firstPermissionActivity.failureAnimation);
        this.firstPermissionActivity.failureAnimation.start();
        // The 750 ms wait lets the failure animation show before the idle one replaces it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FirstPermission newFirstPermission = FirstPermissionCallback.this.firstPermissionActivity;
                newFirstPermission.fingerprintImage.setImageDrawable(newFirstPermission.idleAnimation);
                FirstPermissionCallback.this.firstPermissionActivity.idleAnimation.start();
            }
        }, 750);
    }
}

/*
 * Reacts to lock results for PasswordPermission using the activity's fingerprintImage and its
 * idle, success and failure animations. Success marks the activity unlocked and finishes it after
 * 750 ms without starting another screen; failure switches back to idle after the same delay.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;

import app.lock.callback.LockCallback;
import com.torvaza.iglocker.Activity.PasswordPermission;

/**
 * Same animation flow as FirstPermissionCallback, but the text calls do nothing and no toast is
 * shown.
 */
public class PasswordPermissionCallback implements LockCallback {
    public final PasswordPermission passwordPermissionActivity;

    public PasswordPermissionCallback(PasswordPermission newPasswordPermission) {
        this.passwordPermissionActivity = newPasswordPermission;
    }

    @Override
    public void onTextChanged(CharSequence charSequence) {
    }

    @Override
    public void onTextCleared(CharSequence charSequence) {
    }

    @Override
    public void onSuccess() {
        // Setting the result now means RESULT_OK is already in place even if the activity finishes
        // some other way before the delayed runnable runs.
        this.passwordPermissionActivity.setResult(Activity.RESULT_OK);
        this.passwordPermissionActivity.fingerprintImage.setImageDrawable(this.passwordPermissionActivity.successAnimation);
        this.passwordPermissionActivity.successAnimation.start();
        // new Handler() uses the calling thread's Looper, so these callbacks must arrive on a
        // thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // unlocked is set before finish(), and the result delivered is RESULT_OK.
                PasswordPermissionCallback.this.passwordPermissionActivity.unlocked = true;
                PasswordPermissionCallback.this.passwordPermissionActivity.setResult(Activity.RESULT_OK);
                PasswordPermissionCallback.this.passwordPermissionActivity.finish();
            }
        }, 750);
    }

    @Override
    public void onFailed() {
        this.passwordPermissionActivity.fingerprintImage.setImageDrawable(this.passwordPermissionActivity.failureAnimation);
        this.passwordPermissionActivity.failureAnimation.start();
        // The delay keeps the failure animation visible for 750 ms before the idle one replaces
        // it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PasswordPermission newPasswordPermission = PasswordPermissionCallback.this.passwordPermissionActivity;
                newPasswordPermission.fingerprintImage.setImageDrawable(newPasswordPermission.idleAnimation);
                PasswordPermissionCallback.this.passwordPermissionActivity.idleAnimation.start();
            }
        }, 750);
    }
}

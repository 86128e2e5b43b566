package app.ui;

import android.os.Handler;

import com.torvaza.iglocker.Activity.NewPasswordPermission;

/**
 * Same animation flow as FirstPermissionCallback, but a and b ignore their text and no toast is
 * shown.
 */
public class PasswordPermissionCallback implements d.a.a.j.a {
    public final NewPasswordPermission passwordPermissionActivity;

    public PasswordPermissionCallback(NewPasswordPermission newPasswordPermission) {
        this.passwordPermissionActivity = newPasswordPermission;
    }

    @Override
    public void a(CharSequence charSequence) {
    }

    @Override
    public void b(CharSequence charSequence) {
    }

    @Override
    public void c() {
        // RESULT_OK here is replaced by the setResult(0) below before the activity finishes.
        this.passwordPermissionActivity.setResult(-1);
        this.passwordPermissionActivity.fingerprintImage.setImageDrawable(this.passwordPermissionActivity.successAnimation);
        this.passwordPermissionActivity.successAnimation.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // verified is set before finish(). The result delivered is 0 (RESULT_CANCELED),
                // because the last setResult before finishing is the one returned.
                PasswordPermissionCallback.this.passwordPermissionActivity.verified = true;
                PasswordPermissionCallback.this.passwordPermissionActivity.setResult(0);
                PasswordPermissionCallback.this.passwordPermissionActivity.finish();
            }
        }, 750);
    }

    @Override
    public void onFailed() {
        this.passwordPermissionActivity.fingerprintImage.setImageDrawable(this.passwordPermissionActivity.failureAnimation);
        this.passwordPermissionActivity.failureAnimation.start();
        // 750 ms after a failure the idle animation is restored, ready for the next attempt.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NewPasswordPermission newPasswordPermission = PasswordPermissionCallback.this.passwordPermissionActivity;
                newPasswordPermission.fingerprintImage.setImageDrawable(newPasswordPermission.idleAnimation);
                PasswordPermissionCallback.this.passwordPermissionActivity.idleAnimation.start();
            }
        }, 750);
    }
}

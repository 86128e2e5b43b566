/*
 * Fingerprint result callback for the SettingPermission screen. On success it plays the tick
 * animation and finishes the screen 750 ms later. On failure it plays the cross animation, then
 * restores the fingerprint animation after the same delay.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;

import app.lock.callback.LockCallback;
import com.torvaza.iglocker.Activity.SettingPermission;

public class SettingPermissionAnimListener implements LockCallback {

    public final SettingPermission permission;

    public SettingPermissionAnimListener(SettingPermission permission) {
        this.permission = permission;
    }

    @Override
    public void onSuccess() {
        // Set before the delayed finish.
        permission.setResult(Activity.RESULT_OK);
        // The tick drawable is set on the view before start() so the animation runs where it is
        // shown.
        permission.fingerView.setImageDrawable(permission.fingerprintToTickIcon);
        permission.fingerprintToTickIcon.start();
        // new Handler() uses the calling thread's Looper, so this must run on a looper thread such
        // as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                permission.finish();
            }
        }, 750);
    }

    @Override
    public void onFailed() {
        // Failure leaves the screen open and its result unchanged.
        permission.fingerView.setImageDrawable(permission.fingerprintToCrossIcon);
        permission.fingerprintToCrossIcon.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Restores the fingerprint icon so another attempt can be made.
                permission.fingerView.setImageDrawable(permission.showFingerprintIcon);
                permission.showFingerprintIcon.start();
            }
        }, 750);
    }

    @Override
    public void onTextChanged(CharSequence charSequence) {
        // Not used
    }

    @Override
    public void onTextCleared(CharSequence charSequence) {
        // Not used
    }
}

/*
 * Fingerprint result callback for the save-password screen. On success it sets RESULT_OK, plays
 * the tick animation and opens HomeActivity after 750 ms. On failure it plays the cross animation,
 * and 750 ms later it swaps back to the fingerprint animation.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import app.lock.callback.LockCallback;
import com.torvaza.iglocker.Activity.HomeActivity;
import com.torvaza.iglocker.Activity.SavePasswordActivity;

public class SavePasswordAnimListener implements LockCallback {

    public final SavePasswordActivity activity;

    public SavePasswordAnimListener(SavePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.setResult(Activity.RESULT_OK);
        activity.fingerView.setImageDrawable(activity.fingerprintToTickIcon);
        activity.fingerprintToTickIcon.start();
        // new Handler() binds to the calling thread's Looper, so this callback must run on a
        // thread with one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs after the 750 ms delay so the tick animation can play first; the
                // save-password activity itself is not finished here.
                activity.startActivity(new Intent(activity.getApplicationContext(), HomeActivity.class));
            }
        }, 750);
    }

    @Override
    public void onFailed() {
        activity.fingerView.setImageDrawable(activity.fingerprintToCrossIcon);
        activity.fingerprintToCrossIcon.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Puts the fingerprint icon back so the user can try again.
                activity.fingerView.setImageDrawable(activity.showFingerprintIcon);
                activity.showFingerprintIcon.start();
            }
        }, 750);
    }

    @Override
    public void onTextChanged(CharSequence text) {
        // Not used
    }

    @Override
    public void onTextCleared(CharSequence text) {
        // Not used
    }
}

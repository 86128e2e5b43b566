/*
 * Bridges the platform fingerprint check to a LockCallback. start asks the system fingerprint
 * service to authenticate with this object as its callback, and each platform callback is
 * forwarded one-to-one to the LockCallback held in callback.
 */
package app.lock.callback;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

/**
 * Runs one FingerprintManager authentication and passes its results on to a LockCallback. It
 * starts only where the hardware is present and a finger is enrolled.
 */
public class FingerprintReader extends FingerprintManager.AuthenticationCallback {

    public final LockCallback callback;

    public FingerprintReader(LockCallback callback) {
        this.callback = callback;
    }

    public void start(Context context) {
        // FingerprintManager exists only from API 23, so on older devices start does nothing and
        // no callback ever fires.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        // Without the service, the hardware or an enrolled finger, no check is started and the
        // LockCallback hears nothing at all.
        if (manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints()) {
            manager.authenticate(null, new CancellationSignal(), 0, this, null);
        }
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        callback.onSuccess();
    }

    @Override
    public void onAuthenticationFailed() {
        callback.onFailed();
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        callback.onTextChanged(helpString);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        callback.onTextCleared(errString);
    }
}

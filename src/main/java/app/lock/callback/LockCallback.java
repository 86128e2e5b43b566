/*
 * Four outcomes of one fingerprint check, called from FingerprintReader in the order the platform
 * reports them.
 */
package app.lock.callback;

/**
 * Receives the results of a fingerprint check (see FingerprintReader).
 */
public interface LockCallback {
    void onSuccess();

    void onFailed();

    /** A help text, e.g. asking to move the finger. */
    void onTextChanged(CharSequence text);

    /** An error text; the check has stopped. */
    void onTextCleared(CharSequence text);
}

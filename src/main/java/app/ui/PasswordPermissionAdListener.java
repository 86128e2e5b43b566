/*
 * Ad callbacks for PasswordPermission. The held activity is stored but not touched, so a failed or
 * successful ad load changes nothing on the password screen, and onError only reads the error
 * message.
 */
package app.ui;

import com.torvaza.iglocker.Activity.PasswordPermission;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class PasswordPermissionAdListener implements AdListener {
    public final PasswordPermission passwordPermissionActivity;

    public PasswordPermissionAdListener(PasswordPermission newPasswordPermission) {
        this.passwordPermissionActivity = newPasswordPermission;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adError.getErrorMessage();
    }
}

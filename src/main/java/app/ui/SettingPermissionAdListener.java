/*
 * Ad event listener tied to a SettingPermission screen. Its load, click and impression callbacks
 * are empty, so ad events change nothing on that screen.
 */
package app.ui;

import com.torvaza.iglocker.Activity.SettingPermission;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class SettingPermissionAdListener implements AdListener {

    public final SettingPermission permission;

    public SettingPermissionAdListener(SettingPermission newSettingPermission) {
        this.permission = newSettingPermission;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adError.getErrorMessage();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Not used
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Not used
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Not used
    }
}

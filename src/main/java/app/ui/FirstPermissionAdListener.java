package app.ui;

import com.torvaza.iglocker.Activity.FirstPermission;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Ad callbacks for FirstPermission. No callback touches the held activity, so a failed load
 * leaves its fingerprint screen as it was.
 */
public class FirstPermissionAdListener implements AdListener {
    public final FirstPermission firstPermissionActivity;

    public FirstPermissionAdListener(FirstPermission newFirstPermission) {
        this.firstPermissionActivity = newFirstPermission;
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

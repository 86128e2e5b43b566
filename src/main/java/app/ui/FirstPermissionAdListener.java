package app.ui;

import com.torvaza.iglocker.Activity.NewFirstPermission;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Ad callbacks for NewFirstPermission. No callback touches the held activity, so a failed load
 * leaves its fingerprint screen as it was.
 */
public class FirstPermissionAdListener implements AdListener {
    public final NewFirstPermission firstPermissionActivity;

    public FirstPermissionAdListener(NewFirstPermission newFirstPermission) {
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

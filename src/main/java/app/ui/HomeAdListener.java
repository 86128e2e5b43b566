/*
 * Ad callbacks for HomeActivity that keep a reference to it but never use it. Every callback, the
 * error one included, returns without changing the home screen.
 */
package app.ui;

import com.torvaza.iglocker.Activity.HomeActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class HomeAdListener implements AdListener {
    public final HomeActivity homeActivity;

    public HomeAdListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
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

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}

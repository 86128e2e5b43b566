/*
 * Reacts to the Facebook interstitial's events: after a dismissal it starts loading the next ad,
 * and after a dismissal or an error it shows AdHelper's pending message if it has text. The other
 * callbacks do nothing.
 */
package app.ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookAdListener implements InterstitialAdListener {

    public final Activity activity;

    public FacebookAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Loading again right away keeps an ad ready for the next showInterstitial; this needs
        // facebookInterstitial to be set.
        AdHelper.facebookInterstitial.loadAd();
        // show the pending message, if any
        if (AdHelper.hasText(AdHelper.pendingMessage)) {
            AdHelper.showAdMessage(activity, AdHelper.pendingMessage, AdHelper.pendingType);
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        error.getErrorMessage();
        // show the pending message, if any
        if (AdHelper.hasText(AdHelper.pendingMessage)) {
            AdHelper.showAdMessage(activity, AdHelper.pendingMessage, AdHelper.pendingType);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}

package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Both onAdClosed() and onAdFailedToLoad() show AdHelper's pending message if one is waiting.
 * showAdMessage then clears it, so it appears once.
 */
public final class AdMobListener extends AdListener {

    public final Activity activity;

    public AdMobListener(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdClosed() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        AdHelper.admobInterstitial.loadAd(adRequest);

        // show the pending message, if any
        if (AdHelper.hasText(AdHelper.pendingMessage)) {
            AdHelper.showAdMessage(activity, AdHelper.pendingMessage, AdHelper.pendingType);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {

        // show the pending message, if any
        if (AdHelper.hasText(AdHelper.pendingMessage)) {
            AdHelper.showAdMessage(activity, AdHelper.pendingMessage, AdHelper.pendingType);
        }
    }
}

// Stand-in for the Google mobile ads interstitial (SDK not served here). No ad network here: every
// load reports failure to the listener, nothing is ever loaded, show does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /** Unused, as nothing is loaded. */
    public void setAdUnitId(String adUnitId) {
    }

    /** The failure is posted, as the listener is set after this call. */
    public void loadAd(AdRequest request) {
        // This stub does not check that the unit id was set first, unlike the SDK, which throws
        // IllegalStateException.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError());
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}

// Stand-in for the Google mobile ads banner (SDK not served here). No ad network here: every load
// reports failure to the listener and the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    /** Unused, as nothing is shown. */
    public void setAdSize(AdSize size) {
    }

    /** Unused, as nothing is loaded. */
    public void setAdUnitId(String adUnitId) {
    }

    /** The failure is posted, as callers set the listener after this call. */
    public void loadAd(AdRequest request) {
        // This stub does not check that the size and unit id were set first, unlike the SDK, which
        // throws IllegalStateException.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError());
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}

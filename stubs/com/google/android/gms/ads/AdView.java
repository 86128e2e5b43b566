// Stand-in for the Google mobile ads banner (real name), for callers of both names. No ad network
// here: every load reports failure to the listener and the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import d.g.b.b.a.c_2;
import d.g.b.b.a.e_2;
import d.g.b.b.a.f_2;

public class AdView extends FrameLayout {
    private c_2 listener;

    public AdView(Context context) {
        super(context);
    }

    /** Unused, as nothing is shown. */
    public void setAdSize(f_2 size) {
    }

    /** Unused, as nothing is loaded. */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        a(request);
    }

    /** Load: the failure is posted, as callers set the listener after this call. */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.c(new LoadAdError());
            }
        });
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }
}

package app.ads;

import android.app.Activity;

import d.g.b.b.a.e_2;
import d.g.b.b.a.k;

/**
 * Both a() and c(), which receives an error, show AdHelper's pending message if one is waiting.
 * showAdMessage then clears it, so it appears once.
 */
public final class AdMobListener extends d.g.b.b.a.c_2 {

    public final Activity activity;

    public AdMobListener(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void e() {

    }

    @Override
    public void f() {

    }

    @Override
    public void g() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void a() {
        e_2 adRequest = new e_2.a()
                .a();
        AdHelper.admobInterstitial.a(adRequest);

        // show the pending message, if any
        if (AdHelper.hasText(AdHelper.pendingMessage)) {
            AdHelper.showAdMessage(activity, AdHelper.pendingMessage, AdHelper.pendingType);
        }
    }

    @Override
    public void c(k error) {

        // show the pending message, if any
        if (AdHelper.hasText(AdHelper.pendingMessage)) {
            AdHelper.showAdMessage(activity, AdHelper.pendingMessage, AdHelper.pendingType);
        }
    }
}

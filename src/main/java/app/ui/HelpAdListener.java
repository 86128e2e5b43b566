/*
 * Ad callbacks for HelpActivity. None of them reads or changes the held activity, so loads,
 * clicks, impressions and errors all leave the help screen as it is.
 */
package app.ui;

import com.torvaza.iglocker.Activity.HelpActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class HelpAdListener implements AdListener {
    public final HelpActivity helpActivity;

    public HelpAdListener(HelpActivity helpActivity) {
        this.helpActivity = helpActivity;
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

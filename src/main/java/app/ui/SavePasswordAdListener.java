/*
 * Ad event listener tied to a save-password activity. Its load, click and impression callbacks are
 * empty, so ad events change nothing on the screen.
 */
package app.ui;

import com.torvaza.iglocker.Activity.SavePasswordActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class SavePasswordAdListener implements AdListener {

    public final SavePasswordActivity activity;

    public SavePasswordAdListener(SavePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adError.getErrorMessage();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Not used
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Not used
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Not used
    }
}

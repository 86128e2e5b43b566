/*
 * Holds shared ad state: two static interstitial slots, plus a pending message and its type that
 * the ad listeners read after an interstitial closes or fails to load. showInterstitial prefers a
 * loaded AdMob interstitial, falls back to a loaded Facebook one, and does nothing if neither is
 * ready. showAdMessage resets the pending pair after showing it, so a listener shows each pending
 * message once.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.torvaza.iglocker.R;

import d.g.b.b.e.a.wn1;

public class AdHelper {

    /**
     * Either slot may be null; showInterstitial checks both for null and for a loaded ad before
     * showing.
     */
    public static InterstitialAd facebookInterstitial;
    public static com.google.android.gms.ads.InterstitialAd admobInterstitial;

    /**
     * Listeners show this only when hasText is true, and showAdMessage then resets it to an empty
     * string and the type to 0.
     */
    public static String pendingMessage;
    public static int pendingType;


    /**
     * Show interstitial ad
     *
     * @param context - context
     */
    public static void showInterstitial(Activity context) {
        // An exception thrown while showing is printed rather than passed to the caller.
        try {
            if (admobInterstitial != null) {
                if (admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                    return;
                }
            }

            if (facebookInterstitial != null) {
                if (facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true if the text is not empty after trimming
     *
     * @param word - word
     * @return boolean
     */
    public static boolean hasText(String word) {
        // Null stays null and whitespace-only text trims to empty, so both give false; for example
        // " ab " trims to "ab" and gives true.
        return !TextUtils.isEmpty((!TextUtils.isEmpty(word) ? word.trim() : word));
    }


    public static void showAdMessage(Activity context, String message, int type) {
        // Types 1 to 3 are passed on with the last argument remapped (1 to 2, 2 to 1, 3 to 3); any
        // other type shows nothing but still clears the pending pair.
        switch (type) {
            case 3:
                wn1.v(context, message, 0, 3);
                break;
            case 2:
                wn1.v(context, message, 0, 1);
                break;
            case 1:
                wn1.v(context, message, 0, 2);
                break;
        }

        pendingMessage = "";
        pendingType = 0;
    }

    /**
     * Adds a Facebook banner to the screen's adlayout and loads it with the screen's listener.
     */
    public static void loadFacebookBanner(Activity activity, AdListener listener) {
        // The layout must contain a RelativeLayout with id adlayout, or the next line throws.
        AdView banner = new AdView(activity, activity.getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
        ((RelativeLayout) activity.findViewById(R.id.adlayout)).addView(banner);
        banner.loadAd(banner.buildLoadAdConfig().withAdListener(listener).build());
    }
}

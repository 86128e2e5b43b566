/*
 * Checks AdHelper's interstitial order and the lock message that waits for an ad to finish,
 * driving HomeActivity's chat list and SplashActivity's ad requests through Robolectric.
 */
package com.torvaza.iglocker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.torvaza.iglocker.Activity.HomeActivity;
import com.torvaza.iglocker.Activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdHelper;
import app.ads.FacebookAdListener;
import app.lock.store.PasswordStore;

/** Interstitials and the message that waits for one. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        Host.reset();
    }

    @Test
    public void showInterstitialTriesAdMobThenFacebook() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // shown counts show calls, AdMob at index 0 and Facebook at index 1; adMobReady is an
        // array so the anonymous class sees the later change.
        int[] shown = new int[2];
        boolean[] adMobReady = {true};
        AdHelper.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity) {
            @Override public boolean isLoaded() { return adMobReady[0]; }
            @Override public void show() { shown[0]++; }
        };
        AdHelper.facebookInterstitial = new InterstitialAd(activity, "") {
            @Override public boolean isAdLoaded() { return true; }
            @Override public void show() { shown[1]++; }
        };
        AdHelper.showInterstitial(activity);
        assertArrayEquals(new int[] {1, 0}, shown);
        // Once AdMob reports not loaded, the same call falls through to the loaded Facebook ad.
        adMobReady[0] = false;
        AdHelper.showInterstitial(activity);
        assertArrayEquals(new int[] {1, 1}, shown);
    }

    @Test
    public void aLockMessageShowsOnceAfterAnAdFailsToLoadOrCloses() {
        Host.accessibility(true);
        // With the single "0Alice------" entry, row 0 of chatList is Alice's.
        PasswordStore.putString(Host.app(), "name", "0Alice------");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.idle(100);
        home.chatList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ic_lock).performClick();
        // Tapping the lock icon shows no toast yet; the toast waits until the splash's
        // interstitial loads fail.
        assertEquals(0, ShadowToast.shownToastCount());

        // The splash asks both networks for an interstitial; both loads fail.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.idle(0);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Locked Successfully", ShadowToast.getTextOfLatestToast());

        Host.idle(100);
        // Lock is tapped twice more. The unlock toast appears at once, while the second lock toast
        // waits for the Facebook interstitial's dismissal, which brings the count to three.
        home.chatList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ic_lock).performClick();
        Host.idle(100);
        home.chatList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ic_lock).performClick();
        assertEquals("Unlocked Successfully", ShadowToast.getTextOfLatestToast());
        // Calling the listener's onInterstitialDismissed plays the user closing the Facebook ad,
        // which releases the waiting lock toast.
        new FacebookAdListener(home).onInterstitialDismissed(AdHelper.facebookInterstitial);
        Host.idle(0);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Locked Successfully", ShadowToast.getTextOfLatestToast());
    }
}

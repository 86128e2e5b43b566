/*
 * Shows a full-screen splash for 1.5 seconds while starting loads of an AdMob interstitial and a
 * Facebook interstitial, held in static AdHelper fields. When the timer ends, and only if back was
 * not pressed, the screen finishes and opens SavePasswordActivity if the stored "currentpass"
 * equals "0", or FirstPermission otherwise. Both back and onDestroy cancel the timer so routing
 * does not run after the screen is gone.
 */
package com.torvaza.iglocker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.torvaza.iglocker.R;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

import app.lock.store.PasswordStore;
import app.ads.AdHelper;
import app.ads.AdMobListener;
import app.ads.FacebookAdListener;

public class SplashActivity extends AppCompatActivity {

    /**
     * Set by onBackPressed; onFinish checks it as a guard alongside cancel().
     */
    public boolean leftByBack = false;

    /**
     * Total time and tick interval are both 1500 ms, so onFinish runs once after 1.5 s and onTick
     * has nothing to do.
     */
    public CountDownTimer splashTimer = new CountDownTimer(1500, 1500) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            if (!leftByBack) {
                finish();
                // When "currentpass" reads "0", the user goes to SavePasswordActivity to choose a
                // PIN; any other value leads to FirstPermission.
                if (PasswordStore.getString(getApplicationContext(), "currentpass").equalsIgnoreCase("0")) {
                    startActivity(new Intent(getApplicationContext(), SavePasswordActivity.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), FirstPermission.class));
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature comes before setContentView, as the framework requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // Both ads are stored in static AdHelper fields rather than in this activity.
        AdHelper.admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        AdHelper.admobInterstitial.setAdUnitId(getResources().getString(R.string.google_interstitialAds));
        AdHelper.admobInterstitial.loadAd(new AdRequest.Builder().build());
        AdHelper.admobInterstitial.setAdListener(new AdMobListener(this));

        AdHelper.facebookInterstitial = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitialAds));
        FacebookAdListener fbListener = new FacebookAdListener(this);
        // The Facebook listener is attached through the load config built for this request.
        AdHelper.facebookInterstitial.loadAd(AdHelper.facebookInterstitial.buildLoadAdConfig().withAdListener(fbListener).build());

        // The timer starts only after both ad loads have been requested.
        splashTimer.start();
    }

    @Override
    public void onBackPressed() {
        // The flag is set before cancel() so that an onFinish already queued still skips routing.
        leftByBack = true;
        splashTimer.cancel();
        finish();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // A screen recreated on rotation starts its own timer, so this one must not route too.
        splashTimer.cancel();
        super.onDestroy();
    }
}

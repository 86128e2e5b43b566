/*
 * Shows a help screen with a back button and a banner ad, and on devices from a few manufacturers
 * swaps the default layout for one about allowing auto start. onCreate inflates the data-bound
 * layout, calls loadBannerAd into bannerContainer, then picks a layout from isAutoStartRestricted.
 * The auto start button calls showAutoStartDialog, which chooses a listener class by device brand
 * or manufacturer and shows an info dialog whose button hands control to it. An AdMob banner is
 * requested first and a Facebook banner is added only if that fails, and onDestroy releases the
 * Facebook banner when one exists.
 */
package com.torvaza.iglocker.Activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.torvaza.iglocker.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import app.ui.VivoAutoStartListener;
import app.ui.HelpAdListener;
import app.ui.XiaomiAutoStartListener;
import app.ui.LetvAutoStartListener;
import app.ui.HonorAutoStartListener;
import app.ui.OppoAutoStartListener;
import app.databinding.ActivityHelpBinding;
import app.ads.ColorDialog;

public class HelpActivity extends AppCompatActivity {
    public ActivityHelpBinding binding;
    /**
     * Both banners are created in loadBannerAd; facebookBanner stays null unless the AdMob load
     * fails, which onDestroy checks.
     */
    public com.google.android.gms.ads.AdView adMobBanner;
    public AdView facebookBanner;

    /**
     * Tests run in order and the first match wins: three compare Build.BRAND ignoring case, one
     * compares Build.MANUFACTURER ignoring case, and the last is a substring test on the
     * manufacturer. A device matching none gets no dialog. Every branch builds the same dialog and
     * differs only in its callback.
     */
    public static void showAutoStartDialog(HelpActivity helpActivity) {
        if (Build.BRAND.equalsIgnoreCase("xiaomi")) {
            ColorDialog dialog = new ColorDialog(helpActivity);
            dialog.type = ColorDialog.TYPE_INFO;
            dialog.animate = true;
            dialog.titleText = "Enable AutoStart";
            dialog.messageText = "Please allow Chat Lock For IG Locker to always run in the background,else our services can't be accessed.";
            dialog.buttonText = "ALLOW";
            dialog.callback = new XiaomiAutoStartListener(helpActivity);

            // A touch outside the dialog does not close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else if (Build.BRAND.equalsIgnoreCase("Letv")) {
            ColorDialog dialog = new ColorDialog(helpActivity);
            dialog.type = ColorDialog.TYPE_INFO;
            dialog.animate = true;
            dialog.titleText = "Enable AutoStart";
            dialog.messageText = "Please allow Chat Lock For IG Locker to always run in the background,else our services can't be accessed.";
            dialog.buttonText = "ALLOW";
            dialog.callback = new LetvAutoStartListener(helpActivity);

            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else if (Build.BRAND.equalsIgnoreCase("Honor")) {
            ColorDialog dialog = new ColorDialog(helpActivity);
            dialog.type = ColorDialog.TYPE_INFO;
            dialog.animate = true;
            dialog.titleText = "Enable AutoStart";
            dialog.messageText = "Please allow Chat Lock For IG Locker to always run in the background,else our services can't be accessed.";
            dialog.buttonText = "ALLOW";
            dialog.callback = new HonorAutoStartListener(helpActivity);

            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else if (Build.MANUFACTURER.equalsIgnoreCase("oppo")) {
            ColorDialog dialog = new ColorDialog(helpActivity);
            dialog.type = ColorDialog.TYPE_INFO;
            dialog.animate = true;
            dialog.titleText = "Enable AutoStart";
            dialog.messageText = "Please allow Chat Lock For IG Locker to always run in the background,else our services can't be accessed.";
            dialog.buttonText = "ALLOW";
            dialog.callback = new OppoAutoStartListener(helpActivity);

            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else if (Build.MANUFACTURER.contains("vivo")) {
            ColorDialog dialog = new ColorDialog(helpActivity);
            dialog.type = ColorDialog.TYPE_INFO;
            dialog.animate = true;
            dialog.titleText = "Enable AutoStart";
            dialog.messageText = "Please allow Chat Lock For IG Locker to always run in the background,else our services can't be accessed.";
            dialog.buttonText = "ALLOW";
            dialog.callback = new VivoAutoStartListener(helpActivity);

            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Lowercases the manufacturer and checks it for any of four substrings. Build.BRAND is not
     * read here, so a device that showAutoStartDialog matches only by brand gives false.
     */
    public static boolean isAutoStartRestricted() {
        boolean restricted = Build.MANUFACTURER.toLowerCase().contains("oppo") || Build.MANUFACTURER.toLowerCase().contains("vivo") || Build.MANUFACTURER.toLowerCase().contains("xiaomi") || Build.MANUFACTURER.toLowerCase().contains("letv");

        return restricted;
    }

    /**
     * The AdMob banner fills the layout width. A Facebook banner is added to the same layout only
     * when the AdMob banner fails to load.
     */
    public void loadBannerAd(final Activity activity, final RelativeLayout layout) {
        // Banner size is fixed at the standard banner, and the unit id is read from string
        // resources.
        adMobBanner = new com.google.android.gms.ads.AdView(activity);
        adMobBanner.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adMobBanner.setAdUnitId(activity.getResources().getString(R.string.google_banner));

        AdRequest adRequest = new AdRequest.Builder().build();
        adMobBanner.loadAd(adRequest);

        adMobBanner.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Runs only when the AdMob request fails; the Facebook banner is added to the same
                // layout with default layout params, next to the AdMob view.
                facebookBanner = new AdView(activity, activity.getResources().getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);
                layout.addView(facebookBanner);
                // Create the ad listener
                HelpAdListener listener = new HelpAdListener(HelpActivity.this);
                // Request the ad
                AdView.AdViewLoadConfig loadAdConfig = facebookBanner.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build();
                // Load events for the fallback banner go to HelpAdListener, which is given this
                // activity.
                facebookBanner.loadAd(loadAdConfig);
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
        });

        // Full width, content height; the AdMob view is added to the layout whether or not its ad
        // loads.
        RelativeLayout.LayoutParams adParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(adMobBanner, adParams1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        // Any exception while setting up the banners is printed and ignored, so the help screen
        // still opens.
        try {
            loadBannerAd(HelpActivity.this, binding.bannerContainer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        isAutoStartRestricted();
        // Restricted devices see the auto start layout and its button, while the others see the
        // default layout.
        if (isAutoStartRestricted()) {
            binding.defaultLayout.setVisibility(View.GONE);
            binding.autoStartLayout.setVisibility(View.VISIBLE);

            binding.autoStartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HelpActivity.showAutoStartDialog(HelpActivity.this);
                }
            });
        } else {
            binding.defaultLayout.setVisibility(View.VISIBLE);
            binding.autoStartLayout.setVisibility(View.GONE);
        }

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only finishes this screen, returning to whatever started it.
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The Facebook banner exists only when the AdMob fallback ran, so it is destroyed only in
        // that case.
        if (facebookBanner != null) {
            facebookBanner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

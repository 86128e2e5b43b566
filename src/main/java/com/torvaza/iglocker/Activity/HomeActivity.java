/*
 * Main screen of the chat locker. It shows the saved list of locked chats, sends the user to
 * Instagram to pick a chat once the accessibility service is enabled, and shows banner and
 * interstitial ads. onCreate sets up the toolbar, drawer, add button and rating prompt, starts
 * MyAccessibilityService and fills the list through loadChatList. finishOnPause links onResume and
 * onPause: onResume sets it true unless AppFlags.returnExpected marks a planned return or a dialog
 * is shown, and onPause then closes the whole task. isAccessibilityEnabled is checked by both the
 * add button and onResume to decide whether to ask for the permission.
 */
package com.torvaza.iglocker.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvaza.iglocker.R;
import app.ads.AdHelper;
import app.ads.ColorDialog;
import app.lock.store.PasswordStore;
import com.torvaza.iglocker.preferences.PreferenceManager;
import app.ui.AppFlags;
import app.ui.DrawerToggle;
import app.ui.HomeAdListener;
import app.ui.HomeAdapter;
import app.ui.HomeRateListener;
import app.ui.HonorAutoStartListener;
import app.ui.IntroDialogListener;
import app.ui.LetvAutoStartListener;
import app.ui.NavigationListener;
import app.ui.OppoAutoStartListener;
import app.ui.SwipeToDeleteCallback;
import app.ui.VivoAutoStartListener;
import app.ui.XiaomiAutoStartListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.navigation.NavigationView;
import com.mopub.common.MoPub;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.StoreType;

import java.util.ArrayList;

/**
 * Passes itself as the swipe listener to SwipeToDeleteCallback and as an argument to HomeAdapter
 * in loadChatList.
 */
public class HomeActivity extends AppCompatActivity implements SwipeToDeleteCallback.SwipeListener {
    /**
     * Static, so it outlives any one instance; onCreate resets it to empty whenever it holds text.
     */
    public static String pendingChats = "";
    /**
     * Static flag set to true right after Instagram is launched from the add button.
     */
    public static boolean openedInstagram;
    /**
     * True for two seconds after the first back press; a second press inside that window closes
     * the task.
     */
    public boolean backPressedOnce;
    /**
     * When true at onPause, the activity and every activity in its task are finished. Each path
     * that leaves on purpose (Instagram, settings, a dialog) clears it first.
     */
    public boolean finishOnPause;
    public HomeAdapter chatAdapter;
    /**
     * Backing list for chatAdapter, rebuilt from PasswordStore on each loadChatList call.
     */
    public ArrayList<String> chatNames ;
    public ImageView addButton;
    public DrawerLayout drawerLayout;
    public TextView noChatText, noChatSubtitle, deleteText;
    public RecyclerView chatList;
    public RelativeLayout loaderLayout;
    /**
     * Kept as fields so onPause can dismiss them if they are still showing.
     */
    public ColorDialog accessibityDialog, howItWorksDialog;
    /**
     * Created only when the Google banner fails to load, so onDestroy checks it for null before
     * destroying it.
     */
    public AdView facebookAdView;
    public com.google.android.gms.ads.AdView googleAdView;
    public NavigationView navigationView;
    public Toolbar toolbar;

    public HomeActivity() {
        this.chatNames = new ArrayList<String>();
        this.backPressedOnce = false;
        this.finishOnPause = false;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_home);

        //rate app

        AppRate.with(this)
                .setStoreType(StoreType.GOOGLEPLAY)
                .setInstallDays(3)
                .setLaunchTimes(6)
                .setRemindInterval(5)
                .setMessage("If you like using this app, would you mind taking a moment to rate it? It won't take more than a minute. Thanks for your support!")
                .setShowLaterButton(true)
                // Back and outside taps cannot close the dialog. Only a button closes it.
                .setCancelable(false)
                .setOnClickButtonListener(new HomeRateListener(this))
                .setTitle(R.string.new_rate_dialog_title)
                .setTextLater(R.string.new_rate_dialog_later)
                .setTextNever(R.string.new_rate_dialog_never)
                .setTextRateNow(R.string.new_rate_dialog_ok)
                .monitor();
        // show the rate dialog when its flag is set or all launch and interval thresholds are reached
        AppRate.showRateDialogIfMeetsConditions(this);
        // The banner is optional. Any exception while building it is printed and the rest of the
        // screen still loads.
        try {
            loadBannerAd(this, (RelativeLayout) findViewById(R.id.adlayout));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.loaderLayout = (RelativeLayout) findViewById(R.id.rl_main_loader);
        (this.toolbar = findViewById(R.id.toolbar)).setTitle("Locker");
        this.setSupportActionBar(this.toolbar);
        this.drawerLayout = (DrawerLayout) this.findViewById(R.id.drawer_layout);
        this.navigationView = (NavigationView) this.findViewById(R.id.nav_view);
        (this.addButton = this.findViewById(R.id.img_add)).setOnClickListener(new View.OnClickListener() {
            // Instagram is launched only when the accessibility service is enabled and the package
            // is installed. Otherwise the user sees either a not-installed warning or a permission
            // prompt.
            public void onClick(final View view) {
                if (isAccessibilityEnabled(getApplicationContext())) {
                    boolean instagramInstalled = false;
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is absent,
                        // which leaves instagramInstalled false.
                        HomeActivity.this.getPackageManager().getPackageInfo("com.instagram.android", 0);
                        instagramInstalled = true;
                    } catch (PackageManager.NameNotFoundException ex) {
                    }
                    if (instagramInstalled) {
                        // Clearing finishOnPause keeps the pause caused by leaving from closing
                        // the task. returnExpected makes the next onResume show an interstitial
                        // instead of arming finishOnPause again.
                        HomeActivity.this.finishOnPause = false;
                        AppFlags.returnExpected = true;
                        final Intent launchIntentForPackage = HomeActivity.this.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                        // CLEAR_TASK only takes effect together with NEW_TASK. Together they start
                        // Instagram in a fresh task, clearing any task it already had.
                        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        HomeActivity.this.startActivity(launchIntentForPackage);
                        HomeActivity.openedInstagram = true;
                    } else {
                        final ColorDialog dialog = new ColorDialog(HomeActivity.this);
                        dialog.type = ColorDialog.TYPE_WARNING;
                        dialog.animate = true;
                        dialog.titleText = "Instagram Not Install";
                        dialog.messageText = "Instagram is not install on your device, Please install instagram first.";
                        dialog.buttonText = "Ok";
                        dialog.callback = new ColorDialog.ButtonCallback() {
                            public void onButtonClick(final ColorDialog colorDialog) {
                                HomeActivity.this.finishOnPause = false;
                                colorDialog.dismiss();
                            }
                        };
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }


                } else {
                    // Cleared before the dialog so that the trip to system settings does not
                    // finish this screen.
                    HomeActivity.this.finishOnPause = false;
                    final ColorDialog dialog2 = new ColorDialog(HomeActivity.this);
                    dialog2.type = ColorDialog.TYPE_INFO;
                    dialog2.animate = true;
                    dialog2.titleText = HomeActivity.this.getResources().getString(R.string.app_name);
                    dialog2.messageText = "Accessibility permission is required to lock chat/group.";
                    dialog2.buttonText = "Enable";
                    dialog2.callback = new ColorDialog.ButtonCallback() {
                        public void onButtonClick(final ColorDialog colorDialog) {
                            colorDialog.dismiss();
                            // ShowViewTransparent is started 500 ms later so that it opens over
                            // the accessibility settings screen started just below, not under it.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    HomeActivity.this.finishOnPause = false;
                                    HomeActivity.this.startActivity(new Intent(HomeActivity.this.getApplicationContext(), ShowViewTransparent.class)
                                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                }
                            }, 500L);

                            HomeActivity.this.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                        }
                    };
                    dialog2.setCanceledOnTouchOutside(false);
                    dialog2.show();
                }
            }
        });
        // Menu selections are handled by NavigationListener, and DrawerToggle links the toolbar
        // button to the drawer. syncState sets the toggle icon to match the drawer's current open
        // or closed state.
        this.navigationView.setNavigationItemSelectedListener(new NavigationListener(this));
        final DrawerToggle mDrawerToggle = new DrawerToggle(this, this, this.drawerLayout, this.toolbar, R.string.openDrawer, R.string.closeDrawer);
        this.drawerLayout.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        // The service is started on every create, whatever the permission state.
        final Intent intent = new Intent(this.getApplicationContext(), MyAccessibilityService.class);
        this.startService(intent);
        this.loadChatList();
        if (!HomeActivity.pendingChats.equalsIgnoreCase("")) {
            HomeActivity.pendingChats = "";
        }
    }

    @Override
    public void onDestroy() {
        // Marks the locker as unlocked when this screen is destroyed.
        MyAccessibilityService.unlocked = true;
        try {

            // The interstitial is static and shared, so it is released here. Failures while
            // releasing it are only printed.
            if (AdHelper.facebookInterstitial != null) {
                AdHelper.facebookInterstitial.destroy();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.facebookAdView != null) {
            this.facebookAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // MoPub's lifecycle hooks are called in step with this activity's onPause and onResume.
        MoPub.onPause(this);
        // Open dialogs are dismissed so that no dialog window is left attached if the activity is
        // finished just below.
        if (this.accessibityDialog != null && this.accessibityDialog.isShowing()) {
            this.accessibityDialog.dismiss();
        }
        if (this.howItWorksDialog != null && this.howItWorksDialog.isShowing()) {
            this.howItWorksDialog.dismiss();
        }
        // finishAffinity also finishes every activity below this one in the task, so the app
        // closes instead of falling back to an earlier screen.
        if (this.finishOnPause) {
            this.finish();
            ActivityCompat.finishAffinity(this);
        }
    }

    @Override
    public void onResume() {

        // The flag is consumed only once. The first resume after a planned return shows an
        // interstitial, and any later resume arms finishOnPause again.
        if (AppFlags.returnExpected) {
            AppFlags.returnExpected = false;
            this.finishOnPause = false;
            AdHelper.showInterstitial(this);
        } else {
            this.finishOnPause = true;
        }
        // The permission is checked again on every resume. When it is off, the prompt is shown,
        // and finishOnPause is cleared so that opening settings does not close the app.
        if (!(isAccessibilityEnabled(getApplicationContext()))) {
            try {
                this.accessibityDialog = new ColorDialog(this);
                this.accessibityDialog.type = ColorDialog.TYPE_INFO;
                this.accessibityDialog.animate = true;
                // Back cannot dismiss it, so only the Enable button closes it.
                this.accessibityDialog.setCancelable(false);
                this.accessibityDialog.titleText = this.getResources().getString(R.string.app_name);
                this.accessibityDialog.messageText = "Accessibility permission is required to lock chat/group.";
                this.accessibityDialog.buttonText = "Enable";
                this.accessibityDialog.callback = new ColorDialog.ButtonCallback() {
                    public void onButtonClick(final ColorDialog colorDialog) {
                        colorDialog.dismiss();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                HomeActivity.this.startActivity(new Intent(HomeActivity.this.getApplicationContext(), ShowViewTransparent.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
                        }, 500L);
                        HomeActivity.this.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                    }
                };
                this.accessibityDialog.setCanceledOnTouchOutside(false);
                this.accessibityDialog.show();
                this.finishOnPause = false;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // MANUFACTURER is lowercased before matching. For example, "Xiaomi" becomes "xiaomi"
            // and passes this test.
            final String lowerCase = Build.MANUFACTURER.toLowerCase();
            // The default of true means the first matching resume shows the autostart dialog.
            // isFirst is saved as false before the dialog shows, so it is never offered again,
            // even if no brand branch below matches.
            if ((lowerCase.contains("oppo") || lowerCase.contains("vivo") || lowerCase.contains("xiaomi") || lowerCase.contains("letv")) && PreferenceManager.preferences.getBoolean("isFirst", true)) {
                PreferenceManager.editor.putBoolean("isFirst", false);
                PreferenceManager.editor.commit();
                ColorDialog dialog = null;
                // The first three branches match on BRAND and the last two on MANUFACTURER. The
                // Honor branch is reached only when the manufacturer also passed one of the four
                // checks above.
                if (Build.BRAND.equalsIgnoreCase("xiaomi")) {
                    dialog = new ColorDialog(this);
                    dialog.type = ColorDialog.TYPE_INFO;
                    dialog.animate = true;
                    dialog.titleText = "Enable AutoStart";
                    dialog.messageText = "Please allow Chat Lock For IG Locker to always run in the background,else our services can't be accessed.";
                    dialog.buttonText = "ALLOW";
                    dialog.callback = new XiaomiAutoStartListener(this);
                } else if (Build.BRAND.equalsIgnoreCase("Letv")) {
                    dialog = new ColorDialog(this);
                    dialog.type = ColorDialog.TYPE_INFO;
                    dialog.animate = true;
                    dialog.titleText = "Enable AutoStart";
                    dialog.messageText = "Please allow Chat Lock For IG Locker to always run in the background,else our services can't be accessed.";
                    dialog.buttonText = "ALLOW";
                    dialog.callback = new LetvAutoStartListener(this);
                } else if (Build.BRAND.equalsIgnoreCase("Honor")) {
                    dialog = new ColorDialog(this);
                    dialog.type = ColorDialog.TYPE_INFO;
                    dialog.animate = true;
                    dialog.titleText = "Enable AutoStart";
                    dialog.messageText = "Please allow Chat Lock For IG Locker to always run in the background,else our services can't be accessed.";
                    dialog.buttonText = "ALLOW";
                    dialog.callback = new HonorAutoStartListener(this);
                } else if (Build.MANUFACTURER.equalsIgnoreCase("oppo")) {
                    dialog = new ColorDialog(this);
                    dialog.type = ColorDialog.TYPE_INFO;
                    dialog.animate = true;
                    dialog.titleText = "Enable AutoStart";
                    dialog.messageText = "Please allow Chat Lock For IG Locker to always run in the background,else our services can't be accessed.";
                    dialog.buttonText = "ALLOW";
                    dialog.callback = new OppoAutoStartListener(this);
                } else if (Build.MANUFACTURER.contains("vivo")) {
                    dialog = new ColorDialog(this);
                    dialog.type = ColorDialog.TYPE_INFO;
                    dialog.animate = true;
                    dialog.titleText = "Enable AutoStart";
                    dialog.messageText = "Please allow Chat Lock For IG Locker to always run in the background,else our services can't be accessed.";
                    dialog.buttonText = "ALLOW";
                    dialog.callback = new VivoAutoStartListener(this);

                } else {
                    // The early return skips the super.onResume and MoPub.onResume calls at the
                    // end, so they are repeated here.
                    this.finishOnPause = false;
                    super.onResume();
                    MoPub.onResume(this);
                    return;
                }
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                this.finishOnPause = false;
            } else if (PreferenceManager.preferences.getBoolean("isView", true)) {
                this.howItWorksDialog = new ColorDialog(this);
                this.howItWorksDialog.type = ColorDialog.TYPE_HELP;
                this.howItWorksDialog.animate = true;
                this.howItWorksDialog.titleText = "How it works";
                this.howItWorksDialog.messageText = "Please click show button to showing IG Locker app how it works.";
                this.howItWorksDialog.buttonText = "Show";
                this.howItWorksDialog.callback = new IntroDialogListener(this);
                this.howItWorksDialog.setCanceledOnTouchOutside(false);
                this.howItWorksDialog.show();
                PreferenceManager.editor.putBoolean("isView", false);
                PreferenceManager.editor.commit();
                this.finishOnPause = false;
            }
        }
        // Runs after any dialog setup on every path that does not return early.
        super.onResume();
        MoPub.onResume(this);
    }

    /**
     * Requests a Google banner and adds it to the layout at once. If that ad fails to load, a
     * Facebook banner is created and added to the same layout instead.
     */
    public void loadBannerAd(final Activity activity, final RelativeLayout layout) {
        (this.googleAdView = new com.google.android.gms.ads.AdView(activity)).setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        this.googleAdView.setAdUnitId(activity.getResources().getString(R.string.google_banner));
        final AdRequest adRequest = new AdRequest.Builder().build();
        this.googleAdView.loadAd(adRequest);
        this.googleAdView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(final LoadAdError loadAdError) {
                // The fallback view is stored in facebookAdView so that onDestroy can release it.
                // HomeAdListener receives its load events.
                layout.addView(HomeActivity.this.facebookAdView = new AdView(activity, activity.getResources().getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50));
                final AdView.AdViewLoadConfig build = HomeActivity.this.facebookAdView.buildLoadAdConfig().withAdListener(new HomeAdListener(HomeActivity.this)).build();
                HomeActivity.this.facebookAdView.loadAd(build);
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {
            }
        });
        // The Google banner fills the layout's width, with its height set by the ad content.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(this.googleAdView, layoutParams);
    }

    /**
     * Builds the id "<package>/com.torvaza.iglocker.Activity.MyAccessibilityService" and looks for
     * it, ignoring case, in the colon-separated list of enabled services. For example,
     * "x/y.Z:<that id>" splits into two tokens, the second matches, and the method returns true.
     */
    public boolean isAccessibilityEnabled(final Context context) {
        final String string = this.getPackageName() + "/" + MyAccessibilityService.class.getCanonicalName();
        boolean b = false;
        int int1;
        try {
            // A missing setting is treated as 0, meaning accessibility is off.
            int1 = Settings.Secure.getInt(context.getApplicationContext().getContentResolver(), "accessibility_enabled");
        } catch (Settings.SettingNotFoundException ex) {
            ex.getMessage();
            int1 = 0;
        }
        final TextUtils.SimpleStringSplitter simpleStringSplitter = new TextUtils.SimpleStringSplitter(':');
        // The service list is read only when the global accessibility switch is 1.
        if (int1 == 1) {
            final String string2 = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), "enabled_accessibility_services");
            if (string2 != null) {
                simpleStringSplitter.setString(string2);
                while (simpleStringSplitter.hasNext()) {
                    if (simpleStringSplitter.next().equalsIgnoreCase(string)) {
                        return true;
                    }
                    b = false;
                }
            }
        }
        return b;
    }


    /**
     * Reads the saved names from PasswordStore under "name" and splits them on "------". For
     * example, "Work------Family" gives ["Work", "Family"], and "Work------" gives ["Work"]
     * because split drops trailing empty strings. A stored value without the separator adds no
     * names at all.
     */
    public final void loadChatList() {
        this.chatNames.clear();
        final String savedNames = PasswordStore.getString(this.getApplicationContext(), "name");
        if (savedNames.contains("------")) {
            final String[] split = savedNames.split("------");
            this.chatNames.clear();
            for (int i = 0; i < split.length; ++i) {
                this.chatNames.add(split[i]);
            }
        }
        // Views are looked up and the adapter is attached only when at least one name was loaded.
        // With none, the list views keep their layout defaults.
        if (this.chatNames.size() > 0) {
            this.noChatText = (TextView) this.findViewById(R.id.nochat);
            this.noChatSubtitle = (TextView) this.findViewById(R.id.nochat1);
            this.deleteText = (TextView) this.findViewById(R.id.txt_del);
            this.chatList = (RecyclerView) this.findViewById(R.id.list);
            if (this.chatNames.isEmpty()) {
                this.chatList.setVisibility(View.GONE);
                this.deleteText.setVisibility(View.GONE);
                this.noChatSubtitle.setVisibility(View.VISIBLE);
                this.noChatText.setVisibility(View.VISIBLE);

            } else {
                this.chatList.setVisibility(View.VISIBLE);
                this.deleteText.setVisibility(View.VISIBLE);
                this.noChatSubtitle.setVisibility(View.GONE);
                this.noChatText.setVisibility(View.GONE);
            }
            // Each call builds a new adapter and attaches a new ItemTouchHelper to the same
            // RecyclerView.
            this.chatAdapter = new HomeAdapter(this, this.chatNames, this);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getApplicationContext());
            this.chatList.setLayoutManager(linearLayoutManager);
            this.chatList.setItemAnimator(new DefaultItemAnimator());
            this.chatList.setAdapter(this.chatAdapter);
            // No drag directions are enabled, and only a left swipe triggers the callback.
            new ItemTouchHelper(new SwipeToDeleteCallback(0, ItemTouchHelper.LEFT, this)).attachToRecyclerView(this.chatList);
        }
    }

    @Override
    public void onBackPressed() {
        // Tests whether the start-side drawer is open.
        if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // Back first closes an open drawer and does not count toward the exit double-press.
            this.drawerLayout.closeDrawers();
        } else {
            // A second press within two seconds of the first finishes this activity and the whole
            // task.
            if (this.backPressedOnce) {
                this.finish();
                ActivityCompat.finishAffinity(this);
                return;
            }
            this.backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // After 2000 ms the flag resets, so a later press starts the count again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HomeActivity.this.backPressedOnce = false;
                }
            }, 2000L);
        }
    }
}

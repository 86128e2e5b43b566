/*
 * Checks the prompts HomeActivity raises as it starts and resumes: the accessibility dialog while
 * the service is off, the auto-start dialog on certain makers, the how-it-works dialog, the
 * AppRate rate dialog and the ad banners. The rate state is written straight into the AppRate
 * preference file before Home is built, with the launch count and dates given in days back from
 * now, so each threshold is reached without waiting. ColorDialog prompts are read as the latest
 * shown dialog, while rate dialogs are read through ShadowAlertDialog.
 */
package com.torvaza.iglocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.ViewGroup;

import com.torvaza.iglocker.Activity.HomeActivity;
import com.torvaza.iglocker.Activity.IntroScreenActivity;
import com.torvaza.iglocker.Activity.ShowViewTransparent;
import com.torvaza.iglocker.preferences.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import app.ads.ColorDialog;

/** The prompts Home shows as it starts and resumes, and its banner. */
@RunWith(RobolectricTestRunner.class)
public class HomePromptsTest {
    /**
     * One day in milliseconds; the L suffix keeps the product in long arithmetic.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Before
    public void setUp() {
        Host.reset();
    }

    private static ActivityController<HomeActivity> home() {
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    private static ColorDialog dialog() {
        return (ColorDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(ColorDialog dialog) {
        dialog.findViewById(R.id.btnPositive).performClick();
    }

    private static SharedPreferences rate() {
        // The AppRate library's preference file, opened in private mode (0); the keys below are
        // the ones the tests set and read.
        return Host.app().getSharedPreferences("android_rate_pref_file", 0);
    }

    /** Home has been started that many times, that many days after install and after "later". */
    private static void rateStore(int launches, double installDays, double remindDays) {
        // Dates are stored relative to now, e.g. installDays 4 stores now minus 345,600,000 ms,
        // four days back.
        long now = System.currentTimeMillis();
        rate().edit().putInt("android_rate_launch_times", launches)
                .putLong("android_rate_install_date", now - (long) (installDays * DAY))
                .putLong("android_rate_remind_interval", now - (long) (remindDays * DAY)).commit();
    }

    /** Starts Home once more; the rate dialog it shows, or null. */
    private static AlertDialog launch(int launches, double installDays, double remindDays) {
        rateStore(launches, installDays, remindDays);
        // Clearing the shadow first keeps an earlier launch's dialog from being returned when this
        // launch shows none.
        ShadowAlertDialog.reset();
        home();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static ActivityController<HomeActivity> pressRate(int button) {
        // 5 stored launches, 4 days since install and 6 since "later" clear every threshold, so
        // the dialog is there to press.
        rateStore(5, 4, 6);
        ActivityController<HomeActivity> home = home();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // idle(0) runs what the click posted without advancing the clock.
        Host.idle(0);
        return home;
    }

    @Test
    public void serviceOffAsksOnEachResumeAndEnableOpensSettingsThenTheOverlay() {
        ActivityController<HomeActivity> home = home();
        ColorDialog first = dialog();
        assertEquals("Accessibility permission is required to lock chat/group.", first.messageText);
        press(first);
        // The settings screen opens at once, while the overlay is posted with a delay: nothing
        // after 450 ms, ShowViewTransparent at 500 ms.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, Host.nextStarted().getAction());
        Host.idle(450);
        assertNull(Host.nextStarted());
        Host.idle(50);
        assertEquals(ShowViewTransparent.class.getName(), Host.nextStarted().getComponent().getClassName());
        // While the service stays off, every resume builds a fresh dialog rather than reusing the
        // first.
        home.pause().resume();
        assertNotSame(first, dialog());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void autoStartDialogOnceOnTheseMakersOpensTheirScreen() {
        Host.accessibility(true);
        // The flags are written before each start because Home reads them while starting.
        PreferenceManager.editor.putBoolean("isView", false).commit();
        String[][] makers = {{"Xiaomi", "com.miui.securitycenter"}, {"Letv", "com.letv.android.letvsafe"},
                {"OPPO", "com.coloros.safecenter"}, {"vivo", "com.vivo.permissionmanager"}};
        for (String[] maker : makers) {
            ShadowBuild.setManufacturer(maker[0]);
            ShadowBuild.setBrand(maker[0]);
            PreferenceManager.editor.putBoolean("isFirst", true).commit();
            ActivityController<HomeActivity> home = home();
            ColorDialog autoStart = dialog();
            assertEquals("Enable AutoStart", autoStart.titleText);
            press(autoStart);
            // Pressing the button starts a screen in that maker's security package.
            assertEquals(maker[1], Host.nextStarted().getComponent().getPackageName());
            home.pause().resume();
            // Unlike the accessibility prompt, a resume does not raise a second auto-start dialog.
            assertSame(autoStart, dialog());
        }
    }

    @Test
    public void elseHowItWorksOnceOpensTheIntro() {
        Host.accessibility(true);
        ActivityController<HomeActivity> home = home();
        ColorDialog howItWorks = dialog();
        assertEquals("How it works", howItWorks.titleText);
        press(howItWorks);
        assertEquals(IntroScreenActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        home.pause().resume();
        assertSame(howItWorks, dialog());
    }

    @Test
    public void rateDialogOnlyFromTheSixthLaunchThreeDaysAfterInstallAndFiveAfterLater() {
        Host.accessibility(true);
        // This start adds one to the stored count, so 4 stored falls short and 5 stored reaches
        // the sixth launch; 2.9 days since install misses three days and 4.9 since "later" misses
        // five, while 3.01 and 5.01 pass both.
        assertNull(launch(4, 4, 6));
        assertNull(launch(5, 2.9, 6));
        assertNull(launch(5, 4, 4.9));
        assertTrue(launch(5, 3.01, 5.01).isShowing());
    }

    @Test
    public void rateButtonsLaterNeverAndRateWhichKeepsHomeOpen() {
        Host.accessibility(true);
        PreferenceManager.editor.putBoolean("isView", false).commit();
        // Neutral is "later": the remind date is reset to now, within a minute, and the dialog
        // stays enabled.
        pressRate(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(System.currentTimeMillis() - rate().getLong("android_rate_remind_interval", 0) < 60000);
        assertTrue(rate().getBoolean("android_rate_is_agree_show_dialog", true));

        // Negative is "never": Home finishes, the flag is cleared, and even 9 launches over 9 days
        // bring no dialog.
        assertTrue(pressRate(AlertDialog.BUTTON_NEGATIVE).pause().get().isFinishing());
        assertFalse(rate().getBoolean("android_rate_is_agree_show_dialog", true));
        assertNull(launch(9, 9, 9));

        // The flag is turned back on so the positive case can show; rating opens the store page,
        // keeps Home open and also clears the flag.
        rate().edit().putBoolean("android_rate_is_agree_show_dialog", true).commit();
        assertFalse(pressRate(AlertDialog.BUTTON_POSITIVE).pause().get().isFinishing());
        assertTrue(Host.nextStarted().getDataString().endsWith("details?id=" + Host.app().getPackageName()));
        assertFalse(rate().getBoolean("android_rate_is_agree_show_dialog", true));
    }

    @Test
    public void adMobBannerFailureBringsTheFacebookBanner() {
        Host.accessibility(true);
        HomeActivity home = home().get();
        ViewGroup ads = home.findViewById(R.id.adlayout);
        // The AdMob view stays first in adlayout and the Facebook banner is expected after it at
        // index 1, which the test relies on AdMob failing to load here.
        assertSame(home.googleAdView, ads.getChildAt(0));
        assertTrue(ads.getChildAt(1) instanceof com.facebook.ads.AdView);
        assertSame(home.facebookAdView, ads.getChildAt(1));
    }
}

/*
 * Test helpers that set what the app reads from the phone (secure settings, installed packages,
 * the main looper's clock), press keypad keys and take started intents. reset() puts the app's
 * static fields and the AppRate singleton back to a known state, since statics otherwise carry
 * over between tests in one process; every test class calls it in @Before, before any activity is
 * built.
 */
package com.torvaza.iglocker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;


import com.torvaza.iglocker.Activity.HomeActivity;
import com.torvaza.iglocker.Activity.MyAccessibilityService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

import app.ads.AdHelper;
import app.ui.AppFlags;

/** The host's part in tests: what the phone, its settings and its clock hold, and the app's statics reset. */
public final class Host {
    public static final String INSTAGRAM = "com.instagram.android";

    private Host() {
    }

    /** The app's process-wide state starts as in a fresh process. */
    public static void reset() {
        // Ad state, the expected-return flag, Home's chat and Instagram flags and the service's
        // unlocked flag all live in statics that screens read as they start.
        AdHelper.pendingMessage = null;
        AdHelper.pendingType = 0;
        AdHelper.admobInterstitial = null;
        AdHelper.facebookInterstitial = null;
        AppFlags.returnExpected = false;
        HomeActivity.openedInstagram = false;
        HomeActivity.pendingChats = "";
        MyAccessibilityService.unlocked = true;
        try {
            // The rate library keeps its instance, with the context it was made with, for the process.
            java.lang.reflect.Field rate = hotchemi.android.rate.AppRate.class.getDeclaredField("singleton");
            rate.setAccessible(true);
            rate.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test at once instead of letting stale rate state leak into
            // it.
            throw new AssertionError(e);
        }
    }

    public static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Turns the app's accessibility service on or off in the phone's settings. */
    public static void accessibility(boolean on) {
        // Both keys are written: the enabled flag and the service list as "package/class"; off
        // writes 0 and an empty list.
        Settings.Secure.putInt(app().getContentResolver(), "accessibility_enabled", on ? 1 : 0);
        Settings.Secure.putString(app().getContentResolver(), "enabled_accessibility_services",
                on ? app().getPackageName() + "/" + MyAccessibilityService.class.getName() : "");
    }

    /** Installs an app with a launcher activity, e.g. Instagram, or a home screen with CATEGORY_HOME. */
    public static void install(String packageName, String category) {
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        // The activity name only has to exist; Home finds it through the MAIN filter with the
        // given category.
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(category);
        // CATEGORY_DEFAULT is added so implicit intents resolve to this activity as well.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(main, filter);
    }

    /** Presses the keypad's keys: digits, '<' for back and '=' for enter. */
    public static void press(Activity activity, String keys) {
        for (char key : keys.toCharArray()) {
            // Maps each character to an id name, e.g. '7' to "key7", '<' to "key_back"; a
            // character with no such id makes findViewById return null and the click throws.
            String name = key == '<' ? "key_back" : key == '=' ? "key_enter" : "key" + key;
            activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()))
                    .performClick();
        }
    }

    /** Lets the phone's clock run, running what falls due. */
    public static void idle(long millis) {
        // Advances the paused main looper's clock and runs every message that falls due within
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The screen the app last asked the phone to open (taken off the list), or null. */
    public static Intent nextStarted() {
        // Removes the intent it returns, so successive calls walk through the starts in order and
        // give null once none are left.
        return shadowOf(app()).getNextStartedActivity();
    }
}

/*
 * Robolectric tests of the SettingPermission lock screen, checked against the PIN 1234 that setUp
 * saves under "currentpass". The right PIN finishes it without starting anything, and an empty or
 * wrong PIN sets an error on passwordField and keeps it open. Back leaves through the launcher and
 * then Settings, and a fingerprint match finishes it after a delay. In the strings passed to
 * Host.press, digits type, '<' deletes the last digit and '=' submits, as the field text
 * assertions show.
 */
package com.torvaza.iglocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;

import com.torvaza.iglocker.Activity.SettingPermission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.lock.store.PasswordStore;

@RunWith(RobolectricTestRunner.class)
public class SettingLockTest {

    @Before
    public void setUp() {
        Host.reset();
        PasswordStore.putString(Host.app(), "currentpass", "1234");
    }

    private static SettingPermission open() {
        // setup() runs the activity through create, start and resume, so its views and listeners
        // are live before any key is pressed.
        return Robolectric.buildActivity(SettingPermission.class).setup().get();
    }

    @Test
    public void theRightPinCloses() {
        SettingPermission a = open();
        Host.press(a, "1234=");
        assertTrue(a.isFinishing());
        assertNull(Host.nextStarted());
    }

    @Test
    public void anEmptyOrWrongPinShowsAnErrorAndStays() {
        SettingPermission a = open();
        assertTrue(a.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
        Host.press(a, "=");
        assertEquals("Please Enter Password", a.passwordField.getError().toString());
        // '9' then '<' leaves 12, which is not 1234, so the next '=' gives the wrong-PIN error
        // rather than the empty one.
        Host.press(a, "129<");
        assertEquals("12", a.passwordField.getText().toString());
        Host.press(a, "=");
        assertEquals("Please Enter Correct Password", a.passwordField.getError().toString());
        assertFalse(a.isFinishing());
        // Three deletes on two digits: the '<' pressed on an already empty field is ignored.
        Host.press(a, "<<<");
        assertEquals("", a.passwordField.getText().toString());
    }

    @Test
    public void backOpensTheLauncherThenSettings() {
        // A home-category app is installed so that back has a launcher to start.
        Host.install("some.launcher", Intent.CATEGORY_HOME);
        SettingPermission a = open();
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Host.nextStarted() gives the latest start first: Settings, on top of the launcher.
        assertEquals(Settings.ACTION_SETTINGS, Host.nextStarted().getAction());
        assertEquals("some.launcher", Host.nextStarted().getComponent().getPackageName());
        assertNull(Host.nextStarted());
    }

    @Test
    public void aFingerprintCloses() {
        ShadowFingerprintManager reader = SetPinTest.fingerprint();
        SettingPermission a = open();
        reader.authenticationSucceeds();
        // The match does not finish the screen at once; the finish runs only once 750 ms of
        // main-looper time has passed.
        assertFalse(a.isFinishing());
        Host.idle(750);
        assertTrue(a.isFinishing());
    }
}

/*
 * Exercises PasswordPermission, the PIN screen, with PIN "1234" saved and Instagram installed in
 * setUp. A correct PIN or a fingerprint closes the screen quietly, while back or leaving (pause)
 * closes it and relaunches Instagram in a new, cleared task, unless Instagram is not installed.
 * The lock controller is kept in a field so tests can pause or stop the same activity after acting
 * on it.
 */
package com.torvaza.iglocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.torvaza.iglocker.Activity.PasswordPermission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.lock.store.PasswordStore;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    /**
     * Holds the controller from the latest open(); a second open() replaces it, so a later pause
     * acts on the newer screen.
     */
    private ActivityController<PasswordPermission> lock;

    @Before
    public void setUp() {
        Host.reset();
        Host.install(Host.INSTAGRAM, Intent.CATEGORY_LAUNCHER);
        PasswordStore.putString(Host.app(), "currentpass", "1234");
    }

    private PasswordPermission open() {
        lock = Robolectric.buildActivity(PasswordPermission.class).setup();
        return lock.get();
    }

    /** Instagram was started again, in a fresh task, and nothing else. */
    private static void assertInstagramRelaunched() {
        Intent started = Host.nextStarted();
        assertEquals(Host.INSTAGRAM, started.getComponent().getPackageName());
        // Masking with both flags checks that both are set, whatever other flags the intent
        // carries.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, started.getFlags() & flags);
        // The second null proves exactly one start, so back followed by pause relaunches only
        // once.
        assertNull(Host.nextStarted());
    }

    @Test
    public void theRightPinClosesWithoutRelaunchingInstagram() {
        PasswordPermission a = open();
        Host.press(a, "1234=");
        assertTrue(a.isFinishing());
        // Pausing and stopping after a correct PIN must not start anything.
        lock.pause().stop();
        assertNull(Host.nextStarted());
    }

    @Test
    public void anEmptyOrWrongPinShowsAnErrorAndStays() {
        PasswordPermission a = open();
        Host.press(a, "=");
        assertEquals("Please Enter Password", a.passwordField.getError().toString());
        // '9' is removed by '<', leaving "12", which is the wrong PIN.
        Host.press(a, "129<");
        assertEquals("12", a.passwordField.getText().toString());
        Host.press(a, "=");
        assertEquals("Please Enter Correct Password", a.passwordField.getError().toString());
        assertFalse(a.isFinishing());
        assertNull(Host.nextStarted());
        // Three backs on two digits: the extra one on an empty field does nothing.
        Host.press(a, "<<<");
        assertEquals("", a.passwordField.getText().toString());
    }

    @Test
    public void backRelaunchesInstagramOnce() {
        PasswordPermission a = open();
        a.onBackPressed();
        assertTrue(a.isFinishing());
        lock.pause();
        assertInstagramRelaunched();
    }

    @Test
    public void leavingRelaunchesInstagram() {
        PasswordPermission a = open();
        lock.pause();
        assertTrue(a.isFinishing());
        assertInstagramRelaunched();
    }

    @Test
    public void withoutInstagramBackAndLeavingOnlyClose() {
        shadowOf(Host.app().getPackageManager()).removeActivity(new ComponentName(Host.INSTAGRAM, Host.INSTAGRAM + ".MainActivity"));
        PasswordPermission a = open();
        a.onBackPressed();
        assertTrue(a.isFinishing());
        PasswordPermission b = open();
        lock.pause();
        assertTrue(b.isFinishing());
        assertNull(Host.nextStarted());
    }

    @Test
    public void aFingerprintClosesWithoutRelaunchingInstagram() {
        ShadowFingerprintManager reader = SetPinTest.fingerprint();
        PasswordPermission a = open();
        reader.authenticationSucceeds();
        // The finish after a successful scan is delayed; 750 ms lets it run, and the result is
        // RESULT_OK.
        Host.idle(750);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        lock.pause();
        assertNull(Host.nextStarted());
    }
}

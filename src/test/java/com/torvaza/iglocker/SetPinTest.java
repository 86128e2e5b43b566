/*
 * Exercises SavePasswordActivity, where the PIN, confirm and hint fields share one keypad whose
 * keys go to whichever field has focus. Enter checks the fields in order; on a match it saves
 * currentpass and hintpass and opens Home, on a mismatch it shows a ColorDialog and keeps the
 * text. The package-level helpers (fingerprint, tap, dialogTitle, pressDialogButton) are shared,
 * and LockScreenTest uses fingerprint().
 */
package com.torvaza.iglocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.hardware.fingerprint.FingerprintManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torvaza.iglocker.Activity.HomeActivity;
import com.torvaza.iglocker.Activity.SavePasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.ads.ColorDialog;
import app.lock.store.PasswordStore;

@RunWith(RobolectricTestRunner.class)
public class SetPinTest {

    @Before
    public void setUp() {
        Host.reset();
    }

    /** The phone has a fingerprint reader with one finger enrolled (set before the screen's onCreate). */
    static ShadowFingerprintManager fingerprint() {
        // Shadow.extract gives the shadow behind the system FingerprintManager; it must be set up
        // before the screen is built because the screen checks the reader in onCreate.
        ShadowFingerprintManager reader = Shadow.extract(Host.app().getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        return reader;
    }

    /** The user taps a field, which takes the focus. */
    static void tap(View field) {
        // A down then up at (1, 1) makes a full tap inside the field, which moves focus to it and
        // so moves where keypad input goes.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The title of the latest ColorDialog, after checking that it shows. */
    static String dialogTitle() {
        ColorDialog dialog = (ColorDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Reads the tvTitle view, so the check covers what the dialog actually displays.
        return ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** Presses the latest dialog's button and lets its closing animation run; returns whether it still shows. */
    static boolean pressDialogButton() {
        ColorDialog dialog = (ColorDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnPositive).performClick();
        // One second covers the closing animation; afterwards isShowing is false only if the
        // button dismissed the dialog.
        Host.idle(1000);
        return dialog.isShowing();
    }

    private SavePasswordActivity type(String pin, String confirm, String hint) {
        SavePasswordActivity a = Robolectric.buildActivity(SavePasswordActivity.class).setup().get();
        // The first field has focus when the screen opens, so the PIN needs no tap.
        Host.press(a, pin);
        tap(a.confirmField);
        Host.press(a, confirm);
        tap(a.hintField);
        // The trailing "=" submits while the hint field has focus.
        Host.press(a, hint + "=");
        return a;
    }

    @Test
    public void aMatchingPinSavesPinAndHintAndOpensHome() {
        type("1234", "1234", "77");
        assertEquals("1234", PasswordStore.getString(Host.app(), "currentpass"));
        assertEquals("77", PasswordStore.getString(Host.app(), "hintpass"));
        assertEquals(HomeActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void keysGoToTheFocusedFieldAndBackDeletesItsLastChar() {
        SavePasswordActivity a = Robolectric.buildActivity(SavePasswordActivity.class).setup().get();
        Host.press(a, "12");
        tap(a.confirmField);
        Host.press(a, "34<");
        assertEquals("12", a.passwordField.getText().toString());
        assertEquals("3", a.confirmField.getText().toString());
        Host.press(a, "<<");
        assertEquals("", a.confirmField.getText().toString());
        assertEquals("12", a.passwordField.getText().toString());
        assertEquals("", a.hintField.getText().toString());
    }

    @Test
    public void enterChecksTheFieldsInOrder() {
        SavePasswordActivity a = Robolectric.buildActivity(SavePasswordActivity.class).setup().get();
        Host.press(a, "=");
        assertNotNull(a.passwordField.getError());
        assertNull(a.confirmField.getError());
        // The "1" lands in the still-focused PIN field, so enter now stops at the empty confirm
        // field.
        Host.press(a, "1=");
        assertNotNull(a.confirmField.getError());
        assertNull(a.hintField.getError());
        tap(a.confirmField);
        // With the confirm field filled the check moves on and stops at the empty hint.
        Host.press(a, "1=");
        assertNotNull(a.hintField.getError());
        assertNull(Host.nextStarted());
        // "0" is what the store returns here with no PIN saved, so failed checks wrote nothing.
        assertEquals("0", PasswordStore.getString(Host.app(), "currentpass"));
    }

    @Test
    public void aMismatchShowsADialogAndKeepsTheText() {
        SavePasswordActivity a = type("12", "13", "5");
        assertEquals("Password Mismatch", dialogTitle());
        // The button dismisses the dialog, and all three fields keep what was typed.
        assertFalse(pressDialogButton());
        assertEquals("12", a.passwordField.getText().toString());
        assertEquals("13", a.confirmField.getText().toString());
        assertEquals("5", a.hintField.getText().toString());
        assertEquals("0", PasswordStore.getString(Host.app(), "currentpass"));
        assertNull(Host.nextStarted());
    }

    @Test
    public void aFingerprintOpensHomeAfterTheTick() {
        ShadowFingerprintManager reader = fingerprint();
        Robolectric.buildActivity(SavePasswordActivity.class).setup();
        reader.authenticationSucceeds();
        // Home is started after a short tick: nothing at 700 ms, Home at 750 ms.
        Host.idle(700);
        assertNull(Host.nextStarted());
        Host.idle(50);
        assertEquals(HomeActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }
}

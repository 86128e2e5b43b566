/*
 * Robolectric tests of the FirstPermission unlock screen with PIN 1234 and hint 42 saved. The
 * right PIN starts HomeActivity and finishes the screen, and an empty entry sets a field error
 * with no dialog. A wrong PIN opens an "Incorrect Password" dialog whose button clears the field.
 * The hint button opens a dialog ending in the saved hint, and its button finishes the screen. A
 * fingerprint match opens HomeActivity after 750 ms. SetPinTest helpers read the dialog title and
 * press its button.
 */
package com.torvaza.iglocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.torvaza.iglocker.Activity.FirstPermission;
import com.torvaza.iglocker.Activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.lock.store.PasswordStore;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {

    @Before
    public void setUp() {
        Host.reset();
        PasswordStore.putString(Host.app(), "currentpass", "1234");
        // "currentpass" holds the PIN to match, and "hintpass" holds the text the hint dialog
        // shows.
        PasswordStore.putString(Host.app(), "hintpass", "42");
    }

    private static FirstPermission unlock() {
        return Robolectric.buildActivity(FirstPermission.class).setup().get();
    }

    @Test
    public void theRightPinOpensHomeAndCloses() {
        FirstPermission a = unlock();
        Host.press(a, "1234=");
        assertTrue(a.isFinishing());
        assertEquals(HomeActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void emptyShowsAnErrorAndAWrongPinADialogWhoseButtonClears() {
        FirstPermission a = unlock();
        Host.press(a, "=");
        assertNotNull(a.passwordField.getError());
        // An empty submit only marks the field; no dialog is opened.
        assertNull(ShadowDialog.getLatestDialog());
        Host.press(a, "129<");
        assertEquals("12", a.passwordField.getText().toString());
        Host.press(a, "=");
        assertEquals("Incorrect Password", SetPinTest.dialogTitle());
        assertFalse(a.isFinishing());
        assertNull(Host.nextStarted());
        assertFalse(SetPinTest.pressDialogButton());
        // The dialog's button empties the field, and a further '<' on the empty field leaves it
        // empty.
        assertEquals("", a.passwordField.getText().toString());
        Host.press(a, "<");
        assertEquals("", a.passwordField.getText().toString());
    }

    @Test
    public void hintShowsTheSavedHintAndItsButtonCloses() {
        FirstPermission a = unlock();
        a.findViewById(R.id.hint).performClick();
        assertEquals("Password Hint", SetPinTest.dialogTitle());
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString();
        // The message is passed as the assertion text so that a failure shows it whole; only its
        // last line, after the newline, must be the saved hint.
        assertTrue(message, message.endsWith("\n42"));
        assertFalse(a.isFinishing());
        SetPinTest.pressDialogButton();
        // The hint dialog's button finishes the whole unlock screen, not just the dialog.
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFingerprintOpensHomeAfterTheTick() {
        ShadowFingerprintManager reader = SetPinTest.fingerprint();
        FirstPermission a = unlock();
        reader.authenticationSucceeds();
        // The step after the match is delayed, so HomeActivity is started and the screen is
        // finished only after 750 ms of looper time.
        Host.idle(750);
        assertTrue(a.isFinishing());
        assertEquals(HomeActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }
}

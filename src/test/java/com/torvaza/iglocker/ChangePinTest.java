/*
 * Drives ChangePasswordActivity with a stored pin of 1234 and a hint of "old", typing through
 * Host.press, where "<" deletes and "=" submits. It checks the stored values, the field errors and
 * the result dialog's title.
 */
package com.torvaza.iglocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.torvaza.iglocker.Activity.ChangePasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.lock.store.PasswordStore;

@RunWith(RobolectricTestRunner.class)
public class ChangePinTest {

    private ChangePasswordActivity a;

    @Before
    public void setUp() {
        Host.reset();
        PasswordStore.putString(Host.app(), "currentpass", "1234");
        PasswordStore.putString(Host.app(), "hintpass", "old");
        a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    }

    private EditText[] fields() {
        // This is the order in which enter fills the fields and the order in which the activity
        // checks them for errors.
        return new EditText[]{a.currentPasswordField, a.newPasswordField, a.confirmPasswordField, a.hintField};
    }

    /** Taps each field in turn and types its text, then presses enter. */
    private void enter(String... texts) {
        for (int i = 0; i < texts.length; i++) {
            SetPinTest.tap(fields()[i]);
            Host.press(a, texts[i]);
        }
        Host.press(a, "=");
    }

    @Test
    public void theRightCurrentPinSavesTheNewPinAndHintAndTheButtonCloses() {
        // All four fields are filled with a matching new pin, so the pin and hint are both saved
        // before the dialog shows, and only the dialog's button finishes the activity.
        enter("1234", "5678", "5678", "9");
        assertEquals("5678", PasswordStore.getString(Host.app(), "currentpass"));
        assertEquals("9", PasswordStore.getString(Host.app(), "hintpass"));
        assertEquals("Password Changed", SetPinTest.dialogTitle());
        assertFalse(a.isFinishing());
        SetPinTest.pressDialogButton();
        assertTrue(a.isFinishing());
    }

    @Test
    public void keysGoToTheFocusedFieldAndBackDeletesItsLastChar() {
        SetPinTest.tap(a.newPasswordField);
        Host.press(a, "12");
        SetPinTest.tap(a.confirmPasswordField);
        // "3<<" types 3, then deletes twice; the second delete on the now-empty confirm field
        // leaves it empty and does not reach newPasswordField.
        Host.press(a, "3<<");
        assertEquals("", a.currentPasswordField.getText().toString());
        assertEquals("12", a.newPasswordField.getText().toString());
        assertEquals("", a.confirmPasswordField.getText().toString());
        // With confirm still focused and empty, another delete changes nothing.
        Host.press(a, "<");
        assertEquals("12", a.newPasswordField.getText().toString());
    }

    @Test
    public void enterChecksTheFieldsInOrderThenTheCurrentPin() {
        EditText[] fields = fields();
        for (int i = 0; i < fields.length; i++) {
            // Each enter marks only the first empty field; the loop then fills that field with 1,
            // so the next enter reaches the following field.
            Host.press(a, "=");
            assertNotNull(fields[i].getError());
            if (i + 1 < fields.length) assertNull(fields[i + 1].getError());
            SetPinTest.tap(fields[i]);
            Host.press(a, "1");
        }
        assertNull(ShadowDialog.getLatestDialog());
        Host.press(a, "=");
        // Every field now holds 1, which does not match 1234, so the current-pin check fails and
        // the stored pin stays.
        assertEquals("Incorrect Password", SetPinTest.dialogTitle());
        assertEquals("1234", PasswordStore.getString(Host.app(), "currentpass"));
        assertFalse(SetPinTest.pressDialogButton());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aMismatchShowsADialogKeepsTheTextAndSavesNothing() {
        // 5678 against 5679 fails the match; the typed confirm text, the pin and the hint all stay
        // as they were.
        enter("1234", "5678", "5679", "9");
        assertEquals("Password Mismatch", SetPinTest.dialogTitle());
        assertFalse(SetPinTest.pressDialogButton());
        assertFalse(a.isFinishing());
        assertEquals("5679", a.confirmPasswordField.getText().toString());
        assertEquals("1234", PasswordStore.getString(Host.app(), "currentpass"));
        assertEquals("old", PasswordStore.getString(Host.app(), "hintpass"));
    }
}

/*
 * Lets the user change the stored password with an on-screen digit keypad instead of the system
 * keyboard. Each key press goes through onClick. A digit is appended to, or back deletes the last
 * character of, whichever of the current, new, confirm and hint fields holds focus, checked in
 * that order. Touch listeners on three of the fields let them take focus while hiding the soft
 * keyboard. The enter key validates the fields and, if the current password matches the value
 * stored under "currentpass" in PasswordStore, saves the new password and hint and shows a
 * confirmation dialog.
 */
package com.torvaza.iglocker.Activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.torvaza.iglocker.R;

import app.ads.ColorDialog;
import app.ui.ChangePasswordCancelListener;
import app.ui.ChangePasswordDismissListener;
import app.ui.ChangePasswordFinishListener;
import app.lock.store.PasswordStore;

public class ChangePasswordActivity
        extends AppCompatActivity implements View.OnClickListener {
    public Button button0;
    public Button button1;
    public Button button2;
    public Button button3;
    public Button button4;
    public Button button5;
    public Button button6;
    public Button button7;
    public Button button8;
    public Button button9;

    public Button backButton;
    public Button enterButton;

    /**
     * Input fields; the keypad writes into whichever one has focus.
     */
    public EditText newPasswordField;
    public EditText hintField;
    public EditText confirmPasswordField;
    public EditText currentPasswordField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepass);
        this.button1 = (Button) findViewById(R.id.key1);
        this.button2 = (Button) findViewById(R.id.key2);
        this.button3 = (Button) findViewById(R.id.key3);
        this.button4 = (Button) findViewById(R.id.key4);
        this.button5 = (Button) findViewById(R.id.key5);
        this.button6 = (Button) findViewById(R.id.key6);
        this.button7 = (Button) findViewById(R.id.key7);
        this.button8 = (Button) findViewById(R.id.key8);
        this.button9 = (Button) findViewById(R.id.key9);
        this.button0 = (Button) findViewById(R.id.key0);
        this.backButton = (Button) findViewById(R.id.key_back);
        this.enterButton = (Button) findViewById(R.id.key_enter);
        this.newPasswordField = (EditText) findViewById(R.id.et_pass);
        this.currentPasswordField = (EditText) findViewById(R.id.et_currentpass);
        this.confirmPasswordField = (EditText) findViewById(R.id.et_confirmpass);
        this.hintField = (EditText) findViewById(R.id.et_hint);
        this.newPasswordField.setInputType(128);
        this.confirmPasswordField.setInputType(128);
        this.currentPasswordField.setInputType(1);
        newPasswordField.setOnTouchListener(new NewPassTouchListener(this));
        confirmPasswordField.setOnTouchListener(new ConfirmPassTouchListener(this));
        currentPasswordField.setOnTouchListener(new CurrentPassTouchListener(this));
        // All twelve keys share this activity as listener, and onClick tells them apart by view
        // id.
        this.button0.setOnClickListener(this);
        this.button1.setOnClickListener(this);
        this.button2.setOnClickListener(this);
        this.button3.setOnClickListener(this);
        this.button4.setOnClickListener(this);
        this.button5.setOnClickListener(this);
        this.button6.setOnClickListener(this);
        this.button7.setOnClickListener(this);
        this.button8.setOnClickListener(this);
        this.button9.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.enterButton.setOnClickListener(this);
    }

    /**
     * Trims the focused field's text, then appends the digit; for example, "12" plus "3" becomes
     * "123". The trim also drops leading or trailing spaces typed into the hint. If no field has
     * focus, the digit is discarded.
     */
    public final void appendDigit(String digit) {
        if (this.currentPasswordField.hasFocus()) {
            this.currentPasswordField.setText(new StringBuilder().append(this.currentPasswordField.getText().toString().trim()).append(digit).toString());
        } else if (newPasswordField.hasFocus()) {
            newPasswordField.setText(new StringBuilder().append(
                    newPasswordField.getText().toString().trim()).append(digit).toString());
        } else if (confirmPasswordField.hasFocus()) {
            confirmPasswordField.setText(new StringBuilder().append(
                    confirmPasswordField.getText().toString().trim()).append(digit).toString());
        } else if (this.hintField.hasFocus()) {
            this.hintField.setText(new StringBuilder().append(this.hintField.getText().toString().trim()).append(digit).toString());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.key0:
                appendDigit("0");
                return;
            case R.id.key1:
                appendDigit("1");
                return;
            case R.id.key2:
                appendDigit("2");
                return;
            case R.id.key3:
                appendDigit("3");
                return;
            case R.id.key4:
                appendDigit("4");
                return;
            case R.id.key5:
                appendDigit("5");
                return;
            case R.id.key6:
                appendDigit("6");
                return;
            case R.id.key7:
                appendDigit("7");
                return;
            case R.id.key8:
                appendDigit("8");
                return;
            case R.id.key9:
                appendDigit("9");
                return;
            case R.id.key_back:
                // Passes the focused field's trimmed text to removeLastChar, which checks focus
                // again in the same order to decide where to write the shorter text. The two focus
                // orders must stay the same, or one field's text could land in another.
                if (this.currentPasswordField.hasFocus()) {
                    removeLastChar(this.currentPasswordField.getText().toString().trim());
                    return;
                } else if (newPasswordField.hasFocus()) {
                    removeLastChar(newPasswordField.getText().toString().trim());
                    return;
                } else if (confirmPasswordField.hasFocus()) {
                    removeLastChar(confirmPasswordField.getText().toString().trim());
                    return;
                } else if (this.hintField.hasFocus()) {
                    removeLastChar(this.hintField.getText().toString().trim());
                    return;
                } else {
                    // With no field focused, back does nothing.
                    return;
                }
            case R.id.key_enter:
                // Checks run in a fixed order and stop at the first problem, so only one field
                // shows an error at a time; text made only of spaces counts as filled.
                if (this.currentPasswordField.getText().toString().equals("")) {
                    this.currentPasswordField.setError("Please Enter Current Password");
                } else if (newPasswordField.getText().toString().equals("")) {
                    newPasswordField.setError("Please Enter New Password");
                } else if (confirmPasswordField.getText().toString().equals("")) {
                    confirmPasswordField.setError("Please Enter Confirm Password");
                } else if (hintField.getText().toString().equals("")) {
                    hintField.setError("Please Enter Hint Password");
                } else if (!newPasswordField.getText().toString().equalsIgnoreCase(confirmPasswordField.getText().toString())) {
                    // The mismatch dialog runs ChangePasswordDismissListener as its callback and
                    // is not closed by taps outside it; nothing is saved on this path.
                    ColorDialog dialog = new ColorDialog(this);
                    dialog.type = ColorDialog.TYPE_INFO;
                    dialog.animate = true;
                    dialog.titleText = "Password Mismatch";
                    dialog.messageText = "Please Enter Correct Confirm Password";
                    ChangePasswordDismissListener listener = new ChangePasswordDismissListener(this);
                    dialog.buttonText = "Ok";
                    dialog.callback = listener;
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else if (this.currentPasswordField.getText().toString().equalsIgnoreCase(PasswordStore.getString(getApplicationContext(), "currentpass"))) {
                    // Overwrites the stored password and hint under "currentpass" and "hintpass";
                    // the next change reads "currentpass" back in the check above.
                    PasswordStore.putString(getApplicationContext(), "currentpass", newPasswordField.getText().toString());
                    PasswordStore.putString(getApplicationContext(), "hintpass", hintField.getText().toString());
                    ColorDialog dialog2 = new ColorDialog(this);
                    dialog2.type = ColorDialog.TYPE_INFO;
                    dialog2.animate = true;
                    dialog2.titleText = "Password Changed";
                    dialog2.messageText = "Password Changed Successfully";
                    ChangePasswordFinishListener listener2 = new ChangePasswordFinishListener(this);
                    dialog2.buttonText = "Ok";
                    dialog2.callback = listener2;
                    dialog2.setCanceledOnTouchOutside(false);
                    dialog2.show();
                } else {
                    // Wrong current password: nothing is stored, and a dialog with
                    // ChangePasswordCancelListener is shown.
                    ColorDialog dialog3 = new ColorDialog(this);
                    dialog3.type = ColorDialog.TYPE_INFO;
                    dialog3.animate = true;
                    dialog3.titleText = "Incorrect Password";
                    dialog3.messageText = "Please Enter Correct Current Password";
                    ChangePasswordCancelListener listener3 = new ChangePasswordCancelListener(this);
                    dialog3.buttonText = "Ok";
                    dialog3.callback = listener3;
                    dialog3.setCanceledOnTouchOutside(false);
                    dialog3.show();
                }
            // Enter falls through to here, which does nothing more.
            default:
        }
    }

    /**
     * Removes one character from the given text and writes the result into the focused field; for
     * example, "1234" becomes "123". Empty text leaves the field as it is. The value comes from
     * the caller, not from the field, so it must be the focused field's text.
     */
    public void removeLastChar(String value) {
        if (this.currentPasswordField.hasFocus()) {
            if (value.length() > 0) {
                this.currentPasswordField.setText(value.substring(0, value.length() - 1));
            }
        } else if (newPasswordField.hasFocus()) {
            if (value.length() > 0) {
                newPasswordField.setText(value.substring(0, value.length() - 1));
            }
        } else if (confirmPasswordField.hasFocus()) {
            if (value.length() > 0) {
                confirmPasswordField.setText(value.substring(0, value.length() - 1));
            }
        } else if (this.hintField.hasFocus() && value.length() > 0) {
            this.hintField.setText(value.substring(0, value.length() - 1));
        }
    }

    /** Lets the field take the touch but keeps the soft keyboard hidden. */
    public class CurrentPassTouchListener implements android.view.View.OnTouchListener {
        public final ChangePasswordActivity activity;

        public CurrentPassTouchListener(ChangePasswordActivity activity2) {
            this.activity = activity2;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Forwarding the event first lets the field take focus and place its cursor as usual,
            // so the keypad knows where to type.
            v.onTouchEvent(event);
            InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService("input_method");
            if (inputMethodManager == null) {
                // With no input method service there is no keyboard to hide, but the touch is
                // still consumed.
                return true;
            }
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // Returning true consumes the event, so the field's normal touch handling does not run
            // a second time.
            return true;
        }
    }

    /** Lets the field take the touch but keeps the soft keyboard hidden. */
    public class NewPassTouchListener implements android.view.View.OnTouchListener {
        public final ChangePasswordActivity activity;

        public NewPassTouchListener(ChangePasswordActivity activity2) {
            this.activity = activity2;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Same steps as CurrentPassTouchListener: forward the touch, hide the keyboard, and
            // consume the event.
            v.onTouchEvent(event);
            InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService("input_method");
            if (inputMethodManager == null) {
                return true;
            }
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            return true;
        }
    }

    /** Lets the field take the touch but keeps the soft keyboard hidden. */
    public class ConfirmPassTouchListener implements android.view.View.OnTouchListener {
        public final ChangePasswordActivity activity;

        public ConfirmPassTouchListener(ChangePasswordActivity activity2) {
            this.activity = activity2;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Same steps as CurrentPassTouchListener: forward the touch, hide the keyboard, and
            // consume the event.
            v.onTouchEvent(event);
            InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService("input_method");
            if (inputMethodManager == null) {
                return true;
            }
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            return true;
        }
    }
}

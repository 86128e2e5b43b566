/*
 * Collects a new PIN, its confirmation and a hint through an on-screen keypad, then saves the PIN
 * and hint with PasswordStore. The keypad writes into whichever of the three fields has focus, so
 * appendDigit and removeLastChar both test focus in the same order: password, confirm, hint. Enter
 * checks the fields for emptiness in that order and then compares the PIN with its confirmation. A
 * match stores "currentpass" and "hintpass" and opens HomeActivity; a mismatch shows a warning
 * dialog. onCreate also starts a fingerprint reader and a banner ad with listeners that receive
 * this activity.
 */
package com.torvaza.iglocker.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.torvaza.iglocker.R;

import app.ads.AdHelper;
import app.lock.store.PasswordStore;
import app.lock.callback.FingerprintReader;
import app.ui.SavePasswordAdListener;
import app.ui.SavePasswordAnimListener;
import app.ui.SavePasswordDismissListener;
import app.ads.ColorDialog;

public class SavePasswordActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Three inputs fed by the keypad; on each key press only the focused one changes.
     */
    public EditText passwordField, confirmField, hintField;
    public Button button1, button2, button3, button4, button5, button6, button7, button8, button9, button0, enterButton, backButton;

    public ImageView fingerView;

    /**
     * Each is cast from a drawable resource in onCreate, so every resource must be an animation
     * list.
     */
    public AnimationDrawable fingerprintToTickIcon, fingerprintToCrossIcon, showFingerprintIcon;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_savepass);

        button1 = findViewById(R.id.key1);
        button2 = findViewById(R.id.key2);
        button3 = findViewById(R.id.key3);
        button4 = findViewById(R.id.key4);
        button5 = findViewById(R.id.key5);
        button6 = findViewById(R.id.key6);
        button7 = findViewById(R.id.key7);
        button8 = findViewById(R.id.key8);
        button9 = findViewById(R.id.key9);
        button0 = findViewById(R.id.key0);
        backButton = findViewById(R.id.key_back);
        enterButton = findViewById(R.id.key_enter);
        passwordField = findViewById(R.id.et_pass);
        confirmField = findViewById(R.id.et_confirmpass);
        hintField = findViewById(R.id.et_hint);

        // Only the PIN and confirm fields get listeners that hide the soft keyboard; the hint
        // field keeps normal touch handling.
        passwordField.setOnTouchListener(new PasswordTouchListener(this));
        confirmField.setOnTouchListener(new ConfirmTouchListener(this));
        button0.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);

        backButton.setOnClickListener(this);
        enterButton.setOnClickListener(this);

        fingerView = findViewById(R.id.fingerprint);
        fingerprintToTickIcon = (AnimationDrawable) ContextCompat.getDrawable(this, R.drawable.fingerprint_success);
        fingerprintToCrossIcon = (AnimationDrawable) ContextCompat.getDrawable(this, R.drawable.fingerprint_failure);
        showFingerprintIcon = (AnimationDrawable) ContextCompat.getDrawable(this, R.drawable.fingerprint_idle);
        new FingerprintReader(new SavePasswordAnimListener(this)).start(this);

        AdHelper.loadFacebookBanner(this, new SavePasswordAdListener(this));
    }

    /**
     * Checks focus in a fixed order and appends to the first focused field; if none of the three
     * has focus, the digit is dropped. For example, a focused confirm field holding " 45" is
     * trimmed to "45" and becomes "456".
     */
    public final void appendDigit(String digit) {
        if (passwordField.hasFocus()) {
            passwordField.setText(passwordField.getText().toString().trim() + digit);
        } else if (confirmField.hasFocus()) {
            confirmField.setText(confirmField.getText().toString().trim() + digit);
        } else if (hintField.hasFocus()) {
            hintField.setText(hintField.getText().toString().trim() + digit);
        }
    }

    /**
     * Expects s to be the trimmed text of the focused field, as onClick passes it, and re-checks
     * focus in the same order to know where to write. An empty s returns without change; otherwise
     * "789" becomes "78".
     */
    public void removeLastChar(final String s) {
        if (passwordField.hasFocus()) {
            if (s.length() <= 0) return;
            passwordField.setText(s.substring(0, s.length() - 1));
        } else if (confirmField.hasFocus()) {
            if (s.length() <= 0) return;
            confirmField.setText(s.substring(0, s.length() - 1));
        } else if (hintField.hasFocus()) {
            if (s.length() <= 0) return;
            hintField.setText(s.substring(0, s.length() - 1));
        }
    }

    /**
     * Passes each touch to the PIN field's own handling, then hides the soft keyboard; returning
     * true marks the event consumed.
     */
    public class PasswordTouchListener implements View.OnTouchListener {
        public final SavePasswordActivity activity;

        public PasswordTouchListener(SavePasswordActivity activity) {
            this.activity = activity;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            view.onTouchEvent(motionEvent);
            InputMethodManager input_Method_Manager = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
            if (input_Method_Manager != null) {
                input_Method_Manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            return true;
        }
    }


    /**
     * Same behaviour as PasswordTouchListener, attached to the confirm field.
     */
    public class ConfirmTouchListener implements View.OnTouchListener {
        public final SavePasswordActivity activity;

        public ConfirmTouchListener(SavePasswordActivity activity) {
            this.activity = activity;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            view.onTouchEvent(motionEvent);
            InputMethodManager input_Method_Manager = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
            if (input_Method_Manager != null) {
                input_Method_Manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        // Digit keys go through appendDigit, key_back through removeLastChar, and key_enter
        // validates and saves.
        switch (v.getId()) {
            case R.id.key1:
                appendDigit("1");
                break;
            case R.id.key2:
                appendDigit("2");
                break;
            case R.id.key3:
                appendDigit("3");
                break;
            case R.id.key4:
                appendDigit("4");
                break;
            case R.id.key5:
                appendDigit("5");
                break;
            case R.id.key6:
                appendDigit("6");
                break;
            case R.id.key7:
                appendDigit("7");
                break;
            case R.id.key8:
                appendDigit("8");
                break;
            case R.id.key9:
                appendDigit("9");
                break;
            case R.id.key0:
                appendDigit("0");
                break;
            case R.id.key_enter:

                // Emptiness is checked one field at a time, so each press flags only the first
                // empty field.
                if (passwordField.getText().toString().equals("")) {

                    passwordField.setError("Please Enter Password");

                } else if (confirmField.getText().toString().equals("")) {

                    confirmField.setError("Please Enter Confirm Password");

                } else if (hintField.getText().toString().equals("")) {

                    hintField.setError("Please Enter Hint Password");

                } else {
                    // The comparison ignores case, which changes nothing for text made only of
                    // digits.
                    if (passwordField.getText().toString().equalsIgnoreCase(confirmField.getText().toString())) {
                        // The PIN goes under "currentpass", the key that PasswordPermission and
                        // SettingPermission compare against and SplashActivity checks.
                        PasswordStore.putString(getApplicationContext(), "currentpass", passwordField.getText().toString());
                        PasswordStore.putString(getApplicationContext(), "hintpass", hintField.getText().toString());
                        // This activity is not finished, so it stays below HomeActivity in the
                        // back stack.
                        startActivity(new Intent(getApplicationContext(), HomeActivity.class));

                    } else {
                        // On a mismatch, a warning dialog is configured through its public fields
                        // before show(). Touching outside does not close it, and dismissal goes to
                        // SavePasswordDismissListener.
                        ColorDialog cd = new ColorDialog(this);
                        cd.type = ColorDialog.TYPE_WARNING;
                        cd.animate = true;
                        cd.titleText = "Password Mismatch";
                        cd.messageText = "Please Enter Correct Confirm Password";
                        cd.buttonText = "Ok";
                        cd.callback = new SavePasswordDismissListener(this);
                        cd.setCanceledOnTouchOutside(false);
                        cd.show();
                    }
                }
                break;
            case R.id.key_back:

                // Passes the focused field's trimmed text; removeLastChar checks focus again to
                // know which field to write back to.
                if (passwordField.hasFocus()) {
                    removeLastChar(passwordField.getText().toString().trim());
                } else if (confirmField.hasFocus()) {
                    removeLastChar(confirmField.getText().toString().trim());
                } else if (hintField.hasFocus()) {
                    removeLastChar(hintField.getText().toString().trim());
                }

                break;
            default:
                break;
        }
    }
}

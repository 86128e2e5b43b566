/*
 * Shows a full-screen numeric PIN pad, allowed over the lock screen, that asks for the stored
 * current password before opening HomeActivity. Digit keys append to passwordField through
 * appendDigit, the back key drops the last character, and enter compares the text with the
 * "currentpass" value from PasswordStore. A match closes this activity and its affinity group and
 * starts HomeActivity, while a mismatch shows a warning dialog that clears the field. onCreate
 * also starts a FingerprintReader reporting to FirstPermissionCallback and loads a banner through
 * AdHelper.
 */
package com.torvaza.iglocker.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torvaza.iglocker.R;

import app.ads.AdHelper;
import app.lock.store.PasswordStore;
import app.lock.callback.FingerprintReader;
import app.ui.FirstPermissionAdListener;
import app.ui.FirstPermissionCallback;
import app.ui.FirstPermissionHintListener;
import app.ads.ColorDialog;

/**
 * Acts as its own click listener, so every key button reaches onClick and is told apart by view
 * id.
 */
public class FirstPermission extends Activity implements View.OnClickListener {
    /**
     * Holds the typed password; input comes from the on-screen keys because touching the field
     * hides the soft keyboard.
     */
    public EditText passwordField;
    public Button key1Button;
    public Button key2Button;
    public Button key3Button;
    public Button key4Button;
    public Button key5Button;
    public Button key6Button;
    public Button key7Button;
    public Button key8Button;
    public Button key9Button;
    public Button key0Button;
    public Button backButton;
    public Button enterButton;
    public ImageView fingerprintImage;
    /**
     * Frame animations loaded in onCreate from the fingerprint drawables; the casts there require
     * each drawable to be an animation list.
     */
    public AnimationDrawable successAnimation;
    public AnimationDrawable failureAnimation;
    public AnimationDrawable idleAnimation;

    @Override
    public void onClick(View b) {
        // Ids not listed here fall through the switch and do nothing.
        switch (b.getId()) {
            case R.id.key_back:
                // The text is trimmed before the last character is removed, so "1234" becomes
                // "123" and an empty field is left unchanged.
                String pass = passwordField.getText().toString().trim();
                if (pass.length() > 0) {
                    pass = pass.substring(0, pass.length() - 1);
                    passwordField.setText(pass);
                }
                break;
            case R.id.key0:
                appendDigit("0");
                break;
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
            case R.id.key_enter:
                // An empty field only gets an error message and never reaches the password
                // comparison.
                if (passwordField.getText().toString().equals("")) {
                    passwordField.setError("Please Enter Password");
                } else if (passwordField.getText().toString().equals(PasswordStore.getString(getApplicationContext(), "currentpass"))) {
                    finish();
                    // Closing the activities below this one in the task that share its affinity
                    // keeps back navigation from leading to screens behind the PIN pad once
                    // HomeActivity starts.
                    ActivityCompat.finishAffinity(this);
                    Intent secondintent = new Intent(getApplicationContext(), HomeActivity.class);
                    startActivity(secondintent);
                } else {
                    ColorDialog dialog = new ColorDialog(this);
                    dialog.type = ColorDialog.TYPE_WARNING;
                    dialog.animate = true;
                    dialog.titleText = "Incorrect Password";
                    dialog.messageText = "Please Enter Correct Current Password";
                    dialog.buttonText = "Ok";
                    // The button clears the field so the next attempt starts empty.
                    dialog.callback = new ColorDialog.ButtonCallback() {
                        @Override
                        public void onButtonClick(ColorDialog dialog) {
                            dialog.dismiss();
                            passwordField.setText("");
                        }
                    };

                    // A touch outside the dialog does not close it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Full screen, keyguard dismissal and showing over the lock screen are set on the window
        // before the content view is set.
        final Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_passwordpermission);

        super.onCreate(savedInstanceState);
        key1Button = findViewById(R.id.key1);
        key2Button = findViewById(R.id.key2);
        key3Button = findViewById(R.id.key3);
        key4Button = findViewById(R.id.key4);
        key5Button = findViewById(R.id.key5);
        key6Button = findViewById(R.id.key6);
        key7Button = findViewById(R.id.key7);
        key8Button = findViewById(R.id.key8);
        key9Button = findViewById(R.id.key9);
        key0Button = findViewById(R.id.key0);
        backButton = findViewById(R.id.key_back);
        enterButton = findViewById(R.id.key_enter);
        passwordField = findViewById(R.id.etpass1);
        // Each touch on the field is passed to the field and then the soft keyboard is hidden.
        passwordField.setOnTouchListener(new KeyboardHideListener(this)); //Create a new Hide Keyboard Listener

        findViewById(R.id.hint).setOnClickListener(new FirstPermissionHintListener(FirstPermission.this));
        key0Button.setOnClickListener(this);
        key1Button.setOnClickListener(this);
        key2Button.setOnClickListener(this);
        key3Button.setOnClickListener(this);
        key4Button.setOnClickListener(this);
        key5Button.setOnClickListener(this);
        key6Button.setOnClickListener(this);
        key7Button.setOnClickListener(this);
        key8Button.setOnClickListener(this);
        key9Button.setOnClickListener(this);
        backButton.setOnClickListener(this);
        enterButton.setOnClickListener(this);

        fingerprintImage = findViewById(R.id.fingerprint);
        successAnimation = (AnimationDrawable) ContextCompat.getDrawable(this, R.drawable.fingerprint_success);
        failureAnimation = (AnimationDrawable) ContextCompat.getDrawable(this, R.drawable.fingerprint_failure);
        idleAnimation = (AnimationDrawable) ContextCompat.getDrawable(this, R.drawable.fingerprint_idle);
        // Fingerprint reading starts as soon as the screen is created, with results going to a
        // callback that holds this activity.
        new FingerprintReader(new FirstPermissionCallback(this)).start(this);

        AdHelper.loadFacebookBanner(this, new FirstPermissionAdListener(this));
    }

    /**
     * Rebuilds the text instead of inserting at the cursor, so digits always go to the end: "12"
     * plus "3" gives "123". No length limit is applied.
     */
    public final void appendDigit(String digit) {
        String pass = passwordField.getText().toString().trim();
        pass += digit;
        passwordField.setText(pass);
    }

    @Override
    public void onBackPressed() {

        // Back closes this screen and its affinity group instead of returning to what was behind
        // it.
        finish();
        ActivityCompat.finishAffinity(this);
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Because && binds tighter than ||, a long press of the search key is consumed outright,
        // and any other key gets the default handling and its result.
        if (keyCode == KeyEvent.KEYCODE_SEARCH
                && (event.getFlags() & KeyEvent.FLAG_LONG_PRESS) == KeyEvent.FLAG_LONG_PRESS
                || super.onKeyDown(keyCode, event)) {
            return true;
        }
        return false;
    }

    public class KeyboardHideListener implements View.OnTouchListener {

        public final FirstPermission activity;

        public KeyboardHideListener(FirstPermission activity) {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Let the view handle the touch itself
            v.onTouchEvent(event);

            //Hides the keyboard as soon as we touch the EditText
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }

            // Returning true consumes the touch after the field has already processed it.
            return true;
        }
    }
}

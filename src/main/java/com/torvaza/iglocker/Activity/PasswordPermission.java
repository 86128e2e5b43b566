/*
 * Shows a full-screen numeric keypad above the lock screen and checks the typed PIN against the
 * value PasswordStore holds under "currentpass". Every key routes through onClick, which edits the
 * single passwordField. Enter either sets an error on the field or finishes this task's
 * activities. onCreate also starts a fingerprint reader and a banner ad, passing callback objects
 * that receive this activity. The unlocked and backPressed flags are shared with onPause: unless
 * one of them was set first, pausing closes the screen and launches the named package in a fresh
 * task.
 */
package com.torvaza.iglocker.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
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
import app.ui.PasswordPermissionAdListener;
import app.ui.PasswordPermissionCallback;

public class PasswordPermission extends Activity implements View.OnClickListener {

    /**
     * The only field the keypad edits. Its text is trimmed before every append or delete and read
     * as-is on Enter.
     */
    public EditText passwordField;

    public Button button1, button2, button3, button4, button5, button6, button7, button8, button9, button0, enterButton, backButton;

    public ImageView fingerprintImage;

    /**
     * Loaded in onCreate by casting each drawable resource to AnimationDrawable, so every resource
     * must be an animation list or the cast fails.
     */
    public AnimationDrawable successAnimation, failureAnimation, idleAnimation;

    /**
     * Set only after a correct PIN on Enter, before finish(), so the onPause that follows does not
     * treat leaving as an escape.
     */
    public boolean unlocked = false;

    /**
     * Set at the start of onBackPressed so that the onPause caused by finishing skips its own
     * launch of the other app.
     */
    public boolean backPressed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window flags are added before setContentView so the keypad shows full screen and above
        // the keyguard.
        getWindow().addFlags(WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager
                .LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager
                .LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_passwordpermission);
        super.onCreate(savedInstanceState);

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
        passwordField = findViewById(R.id.etpass1);
        // Touches on the field go to PasswordTouchListener, which keeps the soft keyboard hidden
        // so input comes only from the on-screen keys.
        passwordField.setOnTouchListener(new PasswordTouchListener(this));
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

        fingerprintImage = findViewById(R.id.fingerprint);
        successAnimation = (AnimationDrawable) ContextCompat.getDrawable(this, R.drawable.fingerprint_success);
        failureAnimation = (AnimationDrawable) ContextCompat.getDrawable(this, R.drawable.fingerprint_failure);
        idleAnimation = (AnimationDrawable) ContextCompat.getDrawable(this, R.drawable.fingerprint_idle);
        // Fingerprint results are delivered to PasswordPermissionCallback, which is handed this
        // activity.
        new FingerprintReader(new PasswordPermissionCallback(this)).start(this);

        AdHelper.loadFacebookBanner(this, new PasswordPermissionAdListener(this));
    }

    /**
     * Trims the current text, then appends one digit; for example "12" plus "3" gives "123".
     */
    public final void appendDigit(String digit) {
        passwordField.setText(passwordField.getText().toString().trim() + digit);
    }

    /**
     * Passes each touch to the view's own handling so the field still reacts, then hides the soft
     * keyboard; returning true marks the event consumed.
     */
    public class PasswordTouchListener implements View.OnTouchListener {
        public final PasswordPermission activity;

        public PasswordTouchListener(PasswordPermission activity) {
            this.activity = activity;
        }

        @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            view.onTouchEvent(motionEvent);
            InputMethodManager input_Method_Manager = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
            if (input_Method_Manager != null)
                input_Method_Manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        // Each digit key appends its digit, key_enter validates and key_back deletes; any other id
        // falls to default and does nothing.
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
                // An empty field only gets an error; no comparison is made.
                if (passwordField.getText().toString().equals("")) {
                    passwordField.setError("Please Enter Password");
                } else {
                    // Exact, case-sensitive match against the stored "currentpass" value.
                    if (passwordField.getText().toString().equals(PasswordStore.getString(getApplicationContext(), "currentpass"))) {
                        // Must be set before finish() so the onPause that follows leaves the task
                        // closed instead of launching the other app.
                        unlocked = true;
                        finish();
                        // finishAffinity also closes the activities below this one that share its
                        // task affinity.
                        ActivityCompat.finishAffinity(this);
                    } else {
                        passwordField.setError("Please Enter Correct Password");
                    }
                }
                break;
            case R.id.key_back:

                // Trims, then drops the last character: "123" becomes "12", and an empty field
                // stays unchanged.
                String str = passwordField.getText().toString().trim();
                if (str.length() > 0) {
                    passwordField.setText(str.substring(0, str.length() - 1));
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        backPressed = true;
        finish();
        ActivityCompat.finishAffinity(this);
        // getLaunchIntentForPackage returns null when the package has no launcher entry, and the
        // launch is then skipped.
        Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
        // CLEAR_TASK together with NEW_TASK starts Instagram in a fresh task, when it can be launched.
        if (LaunchIntent != null) {
            LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(LaunchIntent);
        }

        // super.onBackPressed runs last, after this activity is already finishing.
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A long press of the search key is consumed here so it does nothing; every other key gets
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_SEARCH && (event.getFlags() & KeyEvent.FLAG_LONG_PRESS) == KeyEvent.FLAG_LONG_PRESS) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Leaving without unlocking or pressing back sends the user back to Instagram
        if (!unlocked && !backPressed) {
            finish();
            ActivityCompat.finishAffinity(this);
            // Same launch as in onBackPressed, and it is likewise skipped when the package has no
            // launch intent.
            Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
            if (LaunchIntent != null) {
                LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(LaunchIntent);
            }
        }
        // super.onPause is called whether or not the check above fired.
        super.onPause();
    }
}

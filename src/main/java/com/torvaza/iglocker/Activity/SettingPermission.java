/*
 * Shows the same full-screen keypad layout as the lock screen and checks the typed PIN against
 * "currentpass" from PasswordStore. Keys route through onClick to edit the single passwordField.
 * On Enter, a correct PIN finishes this task's activities, while a wrong or empty one sets an
 * error. Back instead starts the first home-screen activity the package manager lists, finishes
 * the task and opens the system Settings screen. Each back press writes the static
 * homeActivityInfo. onCreate also starts a fingerprint reader and a banner ad with listeners that
 * receive this activity.
 */
package com.torvaza.iglocker.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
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

import java.util.List;

import app.ads.AdHelper;
import app.lock.store.PasswordStore;
import app.lock.callback.FingerprintReader;
import app.ui.SettingPermissionAdListener;
import app.ui.SettingPermissionAnimListener;

public class SettingPermission extends Activity implements View.OnClickListener {

    /**
     * Static, so it holds the home activity chosen by the last back press across all instances of
     * this class.
     */
    public static ActivityInfo homeActivityInfo;
    public EditText passwordField;

    public Button button1, button2, button3, button4, button5, button6, button7, button8, button9, button0, enterButton, backButton;

    public ImageView fingerView;

    public AnimationDrawable fingerprintToTickIcon, fingerprintToCrossIcon, showFingerprintIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        getWindow().addFlags(WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager
                .LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager
                .LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // Reuses the PasswordPermission layout, so the view ids looked up below are the same ones.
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
        // The PIN is masked as it is typed.
        passwordField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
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

        fingerView = findViewById(R.id.fingerprint);
        fingerprintToTickIcon = (AnimationDrawable) ContextCompat.getDrawable(this, R.drawable.fingerprint_success);
        fingerprintToCrossIcon = (AnimationDrawable) ContextCompat.getDrawable(this, R.drawable.fingerprint_failure);
        showFingerprintIcon = (AnimationDrawable) ContextCompat.getDrawable(this, R.drawable.fingerprint_idle);
        new FingerprintReader(new SettingPermissionAnimListener(this)).start(this);

        AdHelper.loadFacebookBanner(this, new SettingPermissionAdListener(this));
    }

    /**
     * Trims the current text, then appends one digit; for example "40" plus "7" gives "407".
     */
    public final void appendDigit(String digit) {
        passwordField.setText(passwordField.getText().toString().trim() + digit);
    }

    /**
     * Passes each touch to the view's own handling, then hides the soft keyboard; returning true
     * marks the event consumed.
     */
    public class PasswordTouchListener implements View.OnTouchListener {
        public final SettingPermission activity;

        public PasswordTouchListener(SettingPermission activity) {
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
        // does nothing.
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
                if (passwordField.getText().toString().equals("")) {
                    passwordField.setError("Please Enter Password");
                } else {
                    // Exact, case-sensitive match. On success the task is closed and no other
                    // screen is opened.
                    if (passwordField.getText().toString().equals(PasswordStore.getString(getApplicationContext(), "currentpass"))) {

                        finish();
                        ActivityCompat.finishAffinity(this);

                    } else {
                        passwordField.setError("Please Enter Correct Password");
                    }
                }
                break;
            case R.id.key_back:

                // Trims, then drops the last character: "55" becomes "5", and an empty field stays
                // unchanged.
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

        Context context = getApplicationContext();
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Queries every activity that handles the HOME intent and takes the first entry in the
        // list the package manager returns.
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        ResolveInfo resolveInfo = list.get(0);
        String activityName = resolveInfo.activityInfo.packageName;

        // ComponentName of the home screen activity
        SettingPermission.homeActivityInfo = resolveInfo.activityInfo;
        // The component is built from the owning app's package and the activity class name stored
        // on the line above.
        ComponentName componentName = new ComponentName(homeActivityInfo.applicationInfo.packageName, homeActivityInfo.name);

        // start that activity
        Intent i = new Intent();
        i.setComponent(componentName);
        // NEW_TASK is needed because the start goes through the application context rather than an
        // activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);

        // Finishing comes after the home launch, and Settings is opened last, once this task's
        // activities are closing.
        finish();
        ActivityCompat.finishAffinity(this);


        startActivity(new Intent(Settings.ACTION_SETTINGS));
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A long press of the search key is consumed so it does nothing; every other key gets the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_SEARCH && (event.getFlags() & KeyEvent.FLAG_LONG_PRESS) == KeyEvent.FLAG_LONG_PRESS) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Shows a screen that closes when its root layout is tapped, through ActivityFinisher. Key presses
 * get the default handling, except HOME, which moves the whole task to the back and is consumed.
 */
package com.torvaza.iglocker.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.torvaza.iglocker.R;

public class ShowViewTransparent extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_view_transparent);
        findViewById(R.id.layout).setOnClickListener(new ActivityFinisher(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // HOME sends the task behind others without finishing it; back, volume and all other
            // keys fall through to the default handling.
            case KeyEvent.KEYCODE_HOME:
                moveTaskToBack(true);
                return true;
            case KeyEvent.KEYCODE_BACK:
                // Back button press
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Volume down button press
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Volume up button press
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Click listener that keeps the activity so a tap can finish it.
     */
    public class ActivityFinisher implements View.OnClickListener {
        public final ShowViewTransparent activity;

        public ActivityFinisher(ShowViewTransparent activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }
}

/*
 * Listens to the rate dialog's buttons for the home screen. which is one of the DialogInterface
 * button constants, and every button other than the positive one leaves HomeActivity.finishOnPause
 * untouched.
 */
package app.ui;

import android.content.DialogInterface;

import com.torvaza.iglocker.Activity.HomeActivity;

import hotchemi.android.rate.OnClickButtonListener;

public class HomeRateListener implements OnClickButtonListener {
    public final HomeActivity homeActivity;

    public HomeRateListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClickButton(int which) {
        // Only the rate button keeps the home screen open while the store opens.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            this.homeActivity.finishOnPause = false;
        }
    }
}

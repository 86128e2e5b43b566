/*
 * Button callback for a ColorDialog shown over HomeActivity. It dismisses the dialog first, then
 * starts IntroScreenActivity from the home activity.
 */
package app.ui;

import android.content.Intent;

import app.ads.ColorDialog;

import com.torvaza.iglocker.Activity.HomeActivity;
import com.torvaza.iglocker.Activity.IntroScreenActivity;

public class IntroDialogListener implements  ColorDialog.ButtonCallback {
    public final HomeActivity activity;

    public IntroDialogListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onButtonClick(ColorDialog colorDialog) {
        colorDialog.dismiss();
        Intent intent = new Intent(this.activity, IntroScreenActivity.class);
        this.activity.startActivity(intent);
    }
}

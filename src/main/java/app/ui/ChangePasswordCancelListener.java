/*
 * Dialog button callback that only dismisses the clicked dialog; the stored ChangePasswordActivity
 * is not touched by the click.
 */
package app.ui;

import app.ads.ColorDialog;
import com.torvaza.iglocker.Activity.ChangePasswordActivity;

public class ChangePasswordCancelListener implements ColorDialog.ButtonCallback {
    public final ChangePasswordActivity activity;

    public ChangePasswordCancelListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(ColorDialog dialog) {
        dialog.dismiss();
    }
}

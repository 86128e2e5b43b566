/*
 * Dialog button callback that dismisses the clicked dialog and then finishes the
 * ChangePasswordActivity it was built with.
 */
package app.ui;

import app.ads.ColorDialog;
import com.torvaza.iglocker.Activity.ChangePasswordActivity;

public class ChangePasswordFinishListener implements ColorDialog.ButtonCallback {
    public final ChangePasswordActivity activity;

    public ChangePasswordFinishListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(ColorDialog dialog) {
        dialog.dismiss();
        activity.finish();
    }
}

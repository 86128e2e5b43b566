/*
 * Dialog button callback that only dismisses the clicked dialog; its click does not use the stored
 * SavePasswordActivity.
 */
package app.ui;

import app.ads.ColorDialog;
import com.torvaza.iglocker.Activity.SavePasswordActivity;

public class SavePasswordDismissListener implements ColorDialog.ButtonCallback {
    public final SavePasswordActivity activity;

    public SavePasswordDismissListener(SavePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(ColorDialog dialog) {
        dialog.dismiss();
    }
}

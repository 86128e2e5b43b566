/*
 * Click handler that shows a warning ColorDialog with the value stored under "hintpass". The
 * dialog's only button dismisses the dialog and finishes the FirstPermission activity.
 */
package app.ui;

import android.view.View;

import app.ads.ColorDialog;
import app.lock.store.PasswordStore;
import app.util.StringHelper;
import com.torvaza.iglocker.Activity.FirstPermission;

public class FirstPermissionHintListener implements View.OnClickListener {

    public final FirstPermission permission;

    public FirstPermissionHintListener(FirstPermission permission) {
        this.permission = permission;
    }

    @Override
    public void onClick(View view) {
        ColorDialog colorDialog = new ColorDialog(permission);
        colorDialog.type = ColorDialog.TYPE_WARNING;
        colorDialog.animate = true;
        colorDialog.titleText = "Password Hint";
        // The hint is read from PasswordStore at each click, so the dialog shows whatever value is
        // stored at that moment.
        colorDialog.messageText = StringHelper.newBuilderFrom("Your Password Hint is\n")
                .append(PasswordStore.getString(permission.getApplicationContext(), "hintpass")).toString();
        // Besides dismissing the dialog, the button finishes the screen that showed it.
        ColorDialog.ButtonCallback callback = new ColorDialog.ButtonCallback() {
            @Override
            public void onButtonClick(ColorDialog dialog) {
                dialog.dismiss();
                permission.finish();
            }
        };
        colorDialog.buttonText = "Yes";
        colorDialog.callback = callback;
        // A touch outside the dialog does not close it.
        colorDialog.setCanceledOnTouchOutside(false);
        colorDialog.show();
    }
}

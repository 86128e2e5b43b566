/*
 * Implements the ColorDialog button callback for the auto-start prompt. The constructor fixes one
 * explicit component, and each click dismisses the dialog before launching that component, so the
 * dialog is gone even when no screen opens.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;

import app.ads.ColorDialog;

/**
 * Closes the dialog, then opens a maker's auto-start settings screen by its component name.
 */
public class AutoStartListener implements ColorDialog.ButtonCallback {
    public final Activity activity;
    public final ComponentName component;

    public AutoStartListener(Activity activity, String packageName, String className) {
        this.activity = activity;
        this.component = new ComponentName(packageName, className);
    }

    @Override
    public void onButtonClick(ColorDialog dialog) {
        dialog.dismiss();
        try {
            // The intent names only a component and no action, so it either reaches exactly that
            // activity or throws.
            activity.startActivity(new Intent().setComponent(component));
        } catch (ActivityNotFoundException e) {
            // A device of another model may lack that screen.
            e.printStackTrace();
        }
    }
}

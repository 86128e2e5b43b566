/*
 * Gives AutoStartListener a fixed explicit component; the shared click logic dismisses the dialog,
 * launches the component and logs a missing activity.
 */
package app.ui;

import android.app.Activity;

/**
 * Closes the dialog, then opens the auto-start settings screen of Vivo's security app.
 */
public class VivoAutoStartListener extends AutoStartListener {
    public VivoAutoStartListener(Activity activity) {
        super(activity, "com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
    }
}

/*
 * The activity class lies under a different prefix than the package name; ComponentName takes both
 * exactly as given, so each must stay exact.
 */
package app.ui;

import android.app.Activity;

/**
 * Closes the dialog, then opens the auto-start settings screen of Xiaomi's security app.
 */
public class XiaomiAutoStartListener extends AutoStartListener {
    public XiaomiAutoStartListener(Activity activity) {
        super(activity, "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity");
    }
}

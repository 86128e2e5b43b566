/*
 * Fixes AutoStartListener's target to one package and activity of this maker; on devices without
 * them the launch fails and is only logged.
 */
package app.ui;

import android.app.Activity;

/**
 * Closes the dialog, then opens the auto-start settings screen of Honor's security app.
 */
public class HonorAutoStartListener extends AutoStartListener {
    public HonorAutoStartListener(Activity activity) {
        super(activity, "com.huawei.systemmanager",
                "com.huawei.systemmanager.optimize.process.ProtectActivity");
    }
}

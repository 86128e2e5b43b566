/*
 * Supplies AutoStartListener with this maker's package and activity; if that activity is absent,
 * the click still closes the dialog and only prints the error.
 */
package app.ui;

import android.app.Activity;

/**
 * Closes the dialog, then opens the auto-start settings screen of Oppo's security app.
 */
public class OppoAutoStartListener extends AutoStartListener {
    public OppoAutoStartListener(Activity activity) {
        super(activity, "com.coloros.safecenter",
                "com.coloros.safecenter.permission.startup.StartupAppListActivity");
    }
}

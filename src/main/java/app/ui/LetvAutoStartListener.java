/*
 * Only the package and class names handed to AutoStartListener differ from the other makers'
 * listeners; a click dismisses the dialog before the launch.
 */
package app.ui;

import android.app.Activity;

/**
 * Closes the dialog, then opens the auto-start settings screen of Letv's security app.
 */
public class LetvAutoStartListener extends AutoStartListener {
    public LetvAutoStartListener(Activity activity) {
        super(activity, "com.letv.android.letvsafe",
                "com.letv.android.letvsafe.AutobootManageActivity");
    }
}

// Stand-in for the MoPub SDK entry points (not served here): nothing to pause or resume.
package com.mopub.common;

import android.app.Activity;

public class MoPub {
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}

/*
 * Wraps the private "locker" SharedPreferences file with a string get and put, and also carries a
 * logging helper and two pixel conversions that read the context's resources.
 */
package app.lock.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * The app's one preferences store. A key that was never written reads "0".
 */
public class PasswordStore {

    public static final String FILE_NAME = "locker";

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key yields "0", so a caller cannot tell an unset key from one that holds "0".
        return preferences(context).getString(key, "0");
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this call sees the new value.
        preferences(context).edit().putString(key, value).apply();
    }

    public static void logError(String message, Throwable error) {
        Log.e("PasswordStore", message, error);
    }

    /** The dimension in pixels, e.g. as the default of TypedArray.getDimension. */
    public static float dimensionPixels(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    /** Rounds to the nearest pixel: 10 dp at density 1.5 gives 15. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

// Stand-in for the rate-this-app library (not served under these names): the instance and
// settings HomeActivity reads and sets.
package e.a.a;

import android.content.Context;

import java.util.Date;

public class a {
    public static a g;

    public Context a;
    public e_2 b = new e_2();
    /** Days after install, launches, and days after "later" before the dialog shows. */
    public int c, d, e;
    /** Show the dialog regardless of the thresholds. */
    public boolean f;

    public a(Context context) {
        this.a = context.getApplicationContext();
    }

    /** Whether that many days have passed since date (ms). */
    public static boolean a(long date, int days) {
        return new Date().getTime() - date >= days * 24L * 60 * 60 * 1000;
    }
}

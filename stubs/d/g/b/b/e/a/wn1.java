// Stand-in for a Google mobile ads helper class, under the name the code calls: a toast and a
// null check.
package d.g.b.b.e.a;

import android.content.Context;
import android.widget.Toast;

public class wn1 {

    /** Shows text as a toast; type (the style of the message) is not used. */
    public static void v(Context context, String text, int duration, int type) {
        Toast.makeText(context, text, duration).show();
    }

    public static void O(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}

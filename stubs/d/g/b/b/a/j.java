// Stand-in for the Google mobile ads interstitial, under the name the code calls. No ad network
// here: every load reports failure to the listener, nothing is ever ready, show does nothing.
package d.g.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.g.b.b.e.a.ql2;

public class j {
    public final ql2 a = new ql2();
    private c_2 listener;

    public j(Context context) {
    }

    /** Ad unit id: unused, as nothing is loaded. */
    public void c(String adUnitId) {
    }

    /** Load: the failure is posted, as the listener is set after this call. */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.c(new k());
            }
        });
    }

    public void b(c_2 listener) {
        this.listener = listener;
    }

    /** Show: nothing is ever loaded. */
    public void e() {
    }
}

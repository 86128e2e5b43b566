// Stand-in for the Google mobile ads binder-wrapped object, under the name the code calls.
package d.g.b.b.c;

import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {
    String DESCRIPTOR = "d.g.b.b.c.a";

    final class a_2 {
        /** Null for a null binder, the local object if it is one, else a wrapper of the binder. */
        public static a L0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a) {
                return (a) local;
            }
            return () -> binder;
        }
    }
}

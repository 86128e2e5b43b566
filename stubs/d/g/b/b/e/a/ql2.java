// Stand-in for the Google mobile ads interstitial's inner loader, under the name the code calls.
// e stays null: nothing is ever ready.
package d.g.b.b.e.a;

import android.os.RemoteException;

public class ql2 {
    public Loader e;

    public interface Loader {
        boolean isReady() throws RemoteException;
    }
}

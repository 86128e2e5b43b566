// Stand-in for the rate-this-app library's dialog options (not served under these names).
package e.a.a;

import java.lang.ref.Reference;

public class e_2 {
    public i e_3;
    /** Texts: message, title, positive, neutral, negative; when null the ids below are used. */
    public String l, k, m, n, o;
    /** Neutral button, negative button, title, cancelable. */
    public boolean a, b = true, c = true, d;
    /** String ids: title, message, positive, neutral, negative. */
    public int f, g, h, i_2, j;
    public Reference<f_2> p;
}

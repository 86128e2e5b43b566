// Stand-in for the Google mobile ads listener under the name the code calls; no ad network here.
package d.g.b.b.a;

public abstract class c_2 {

    /** Ad closed. */
    public void a() {
    }

    /** Load failed. */
    public void c(k error) {
    }

    public void e() {
    }

    public void f() {
    }

    public void g() {
    }

    public void onAdClicked() {
    }
}

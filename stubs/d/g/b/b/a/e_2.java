// Stand-in for the Google mobile ads request and its builder, under the names the code calls.
package d.g.b.b.a;

public class e_2 {

    public static class a {
        public e_2 a() {
            return new e_2();
        }
    }
}

// Stand-in for the Google mobile ads banner size, under the name the code calls.
package d.g.b.b.a;

public class f_2 {
    public static final f_2 f = new f_2();
}

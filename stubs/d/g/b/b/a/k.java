// Stand-in for the Google mobile ads load error, under the name the code calls.
package d.g.b.b.a;

public class k {
}

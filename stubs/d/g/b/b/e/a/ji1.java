// Stand-in for a Google mobile ads type, under the name the code calls: only the type is used.
package d.g.b.b.e.a;

public class ji1 {
}

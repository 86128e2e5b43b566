// Stand-in for the rate-this-app library's button listener (not served under these names).
package e.a.a;

public interface f_2 {
    void a(int which);
}

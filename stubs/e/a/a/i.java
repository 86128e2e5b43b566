// Stand-in for the rate-this-app library's store type (not served under these names).
package e.a.a;

public enum i {
    GOOGLEPLAY
}

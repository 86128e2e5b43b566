// Stand-in for the Facebook audience network ad type (SDK not served here).
package com.facebook.ads;

public interface Ad {
}

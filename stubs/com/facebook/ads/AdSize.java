// Stand-in for the Facebook audience network banner size (SDK not served here).
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}

// Stand-in for the Google mobile ads banner size (SDK not served here).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}

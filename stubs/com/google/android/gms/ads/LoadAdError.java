// Stand-in for the Google mobile ads load error (SDK not served here).
package com.google.android.gms.ads;

public class LoadAdError {
}

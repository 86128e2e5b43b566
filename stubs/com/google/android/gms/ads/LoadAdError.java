// Stand-in for the Google mobile ads load error (real name).
package com.google.android.gms.ads;

import d.g.b.b.a.k;

public class LoadAdError extends k {
}

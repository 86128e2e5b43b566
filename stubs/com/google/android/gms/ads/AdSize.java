// Stand-in for the Google mobile ads banner size (real name); AdSize.f is the obfuscated size.
package com.google.android.gms.ads;

import d.g.b.b.a.f_2;

public class AdSize extends f_2 {
}

// Stand-in for the Google mobile ads request and its builder (real names).
package com.google.android.gms.ads;

import d.g.b.b.a.e_2;

public class AdRequest extends e_2 {

    public static class Builder extends e_2.a {
        @Override
        public AdRequest a() {
            return new AdRequest();
        }
    }
}

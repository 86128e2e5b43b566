// Stand-in for the Google mobile ads listener (real name); it is the obfuscated-name listener,
// whose load failure it hands on as onAdFailedToLoad.
package com.google.android.gms.ads;

import d.g.b.b.a.c_2;
import d.g.b.b.a.k;

public abstract class AdListener extends c_2 {

    @Override
    public void c(k error) {
        onAdFailedToLoad(error instanceof LoadAdError ? (LoadAdError) error : new LoadAdError());
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}

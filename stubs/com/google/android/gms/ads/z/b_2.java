/*
 * Stand-in for the ads SDK's interstitial load callback.
 */
package com.google.android.gms.ads.z;

import com.google.android.gms.ads.l;

public interface b_2 {

    void a(l loadAdError);

    void b(a interstitialAd);
}

/*
 * Stand-in for the ads SDK's ad listener. This stand-in calls only onAdLoaded(); the others are
 * there for the app's overrides.
 */
package com.google.android.gms.ads;

public interface AdListener {

    void G();

    void k();

    void onAdLoaded();

    void s();

    void onAdFailedToLoad(LoadAdError loadAdError);
}

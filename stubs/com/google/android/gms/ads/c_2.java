/*
 * Stand-in for the ads SDK's ad listener. This stand-in calls only q() (loaded); the others are
 * there for the app's overrides.
 */
package com.google.android.gms.ads;

public interface c_2 {

    void G();

    void k();

    void q();

    void s();

    /**
     * The ad failed to load.
     */
    void m(l loadAdError);
}

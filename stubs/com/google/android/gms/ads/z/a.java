/*
 * Stand-in for the ads SDK's interstitial ad, which needs the ad service: a load always succeeds
 * with a blank ad, answered on the main thread after the call, and showing it only logs that it
 * was shown.
 */
package com.google.android.gms.ads.z;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.f;

public class a {

    private a() {
    }

    public static void a(Context context, String adUnitId, f request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a()));
    }

    public void d(Activity activity) {
        Log.i("Ads", "interstitial shown on " + activity.getLocalClassName());
    }
}

/*
 * Stand-in for the ads SDK's load error. Loads never fail here, so none is made.
 */
package com.google.android.gms.ads;

public class LoadAdError {
}

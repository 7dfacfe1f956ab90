/*
 * Stand-in for the ads SDK's ad request, built by f.a.
 */
package com.google.android.gms.ads;

public class f {

    private f() {
    }

    public static class a {

        public f c() {
            return new f();
        }
    }
}

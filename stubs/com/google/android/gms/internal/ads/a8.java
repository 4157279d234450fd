// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package com.google.android.gms.internal.ads;

public class a8 {
    public static void r(a8 target, w6 item) {
    }
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package com.google.android.gms.internal.ads;

public interface e2_2 extends d2_2 {
    void h(String what, String message);
}

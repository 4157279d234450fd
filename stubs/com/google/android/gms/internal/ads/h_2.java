// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package com.google.android.gms.internal.ads;

public class h_2 {
    public final Object g = new Object();
    public int h;
}

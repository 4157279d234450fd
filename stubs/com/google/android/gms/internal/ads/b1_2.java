// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package com.google.android.gms.internal.ads;

import android.content.Context;

import t2.h40;

public class b1_2 {
    public Context b;
    public String c;
    public h40 d;
}

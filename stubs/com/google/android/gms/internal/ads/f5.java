// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

import t2.oa1;

public class f5 {
    public final ArrayDeque<oa1> a = new ArrayDeque<>();
}

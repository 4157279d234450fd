// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package com.google.android.gms.internal.ads;

import t2.oa1;
import t2.yn0;

public final class j_2 {
    public static oa1 b(yn0 value) {
        return new oa1(value);
    }
}

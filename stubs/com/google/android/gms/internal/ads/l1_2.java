// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package com.google.android.gms.internal.ads;

import t2.nw;

public final class l1_2 {
    public l1_2(b1_2 factory, nw callback, a1_2 engine) {
    }
}

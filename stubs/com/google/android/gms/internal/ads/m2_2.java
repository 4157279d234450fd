// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package com.google.android.gms.internal.ads;

import t2.ro;

public interface m2_2 {
    void X3(ro value);
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package com.google.android.gms.internal.ads;

import t2.na0;
import t2.s80;

public class j2_2 implements s80 {
    public na0 l;
}

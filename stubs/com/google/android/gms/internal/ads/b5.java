// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package com.google.android.gms.internal.ads;

import t2.tk;

public class b5 {
    public Sink d;

    public interface Sink {
        void B(tk value);
    }
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package com.google.android.gms.internal.ads;

import t2.gv1;

public class c_2 {
    public gv1 z;
    public Object s;
    public long A;
    public boolean B;
    public long G;
    public int C;
    public Listener j;
    public boolean w;

    public void l() {
    }

    public interface Listener {
        void f(long duration, boolean seekable, boolean unknownLength);
    }
}

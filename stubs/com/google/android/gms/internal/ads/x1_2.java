// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class x1_2 {
    public Object e;
    public Object f;

    public void e(Throwable error, String where) {
        Log.e("Ads", where, error);
    }
}

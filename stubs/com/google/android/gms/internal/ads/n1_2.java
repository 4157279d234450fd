// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class n1_2 {
    public static n1_2 d(Object context, Object options) {
        return new n1_2();
    }

    public void b(Throwable error, String where) {
        Log.e("Ads", where, error);
    }
}

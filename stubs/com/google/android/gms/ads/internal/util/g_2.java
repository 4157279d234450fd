// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package com.google.android.gms.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

public class g_2 {
    public static final Handler i = new Handler(Looper.getMainLooper());
    public final Object d = new Object();
    public String e;

    public static String K() {
        return System.getProperty("http.agent", "");
    }
}

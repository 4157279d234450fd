// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package com.google.android.gms.internal.ads;

import android.content.Context;

import t2.dw;
import t2.h40;

public class a1_2 {
    public dw e;

    public a1_2(Context context, h40 options) {
    }

    public static void b(Runnable task) {
        task.run();
    }
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package app.dispatch;

import com.google.android.gms.internal.ads.a1_2;
import com.google.android.gms.internal.ads.b2_2;

import t2.oq0;

public final class f_2 implements Runnable {
    public f_2(a1_2 engine, String page) {
    }

    public f_2(oq0 target, b2_2 future) {
    }

    public void run() {
    }
}

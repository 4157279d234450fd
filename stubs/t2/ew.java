// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

import com.google.android.gms.internal.ads.a1_2;

public final class ew implements Runnable {
    public ew(a1_2 engine, String source, int kind) {
    }

    public void run() {
    }
}

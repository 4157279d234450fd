// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

import com.google.android.gms.internal.ads.a1_2;
import com.google.android.gms.internal.ads.b1_2;

public final class jw implements Runnable {
    public jw(b1_2 factory, nw callback, a1_2 engine, int kind) {
    }

    public void run() {
    }
}

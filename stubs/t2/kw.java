// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

import com.google.android.gms.internal.ads.a1_2;
import com.google.android.gms.internal.ads.b1_2;

public final class kw {
    public kw(b1_2 factory, nw callback, a1_2 engine) {
    }

    public kw(b1_2 factory, a1_2 engine, w0.r_2 holder) {
    }
}

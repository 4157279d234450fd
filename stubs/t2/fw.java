// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

import com.google.android.gms.internal.ads.a1_2;

public final class fw {
    public fw(a1_2 engine, kw handler) {
    }
}

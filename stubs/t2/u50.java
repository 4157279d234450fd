// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

import com.google.android.gms.internal.ads.d2_2;

public class u50 {
    public d2_2 j;
}

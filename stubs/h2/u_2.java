// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package h2;

import com.google.android.gms.internal.ads.f5;

public class u_2 {
    public f5 i = new f5();
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package z1;

import com.google.android.gms.internal.ads.x1_2;

public class n_2 {
    public static n_2 B = new n_2();
    public Check m;
    public x1_2 g = new x1_2();

    public interface Check {
        boolean b(Object a, Object d, Object e);

        void c(Object a, Object d, Object e);
    }
}

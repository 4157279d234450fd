// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

import java.lang.ref.WeakReference;

public class d60 implements ba, qf {
    public WeakReference<n50> p = new WeakReference<>(null);
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package x2;

import t2.td0;

public class d_2 {
    public final Object b = new Object();
    public td0 c;
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

import java.util.ArrayList;
import java.util.List;

public class lp1 {
    public int s;
    public int t;
    public boolean u;
    public int v;
    public rq1 y;
    public int z;
    public long A;
    public final List<Entry> l = new ArrayList<>();

    public void o(pr1 content, i2_2 periodId, long startPosition) {
    }

    public void i(rq1 info, int reason, int v, boolean a, boolean discontinuity, int t, long startPosition, int index) {
    }

    public static final class Entry {
        public pr1 b;
    }
}

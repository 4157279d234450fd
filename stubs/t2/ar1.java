// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

public class ar1 extends pr1 {
    public pr1[] h = new pr1[0];

    public boolean l() {
        return h.length == 0;
    }
}

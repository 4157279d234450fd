// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

public class rq1 {
    public pr1 a;
    public i2_2 b;
    public long d;
    public long s;
}

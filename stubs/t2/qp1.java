// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

public class qp1 {
    public rq1 b;
    public int c;
    public boolean d;
    public int e;
    public boolean f;
    public int g;
}

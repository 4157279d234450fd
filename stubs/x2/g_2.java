// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package x2;

public class g_2 {
    public final Object a = new Object();
    public Exception f;
}

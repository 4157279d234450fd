// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package w0;

public class r_2 {
    public Object a;
}

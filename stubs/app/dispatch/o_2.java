// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package app.dispatch;

public class o_2 {
    public Object a;
    public Object d;
    public Object e;
}

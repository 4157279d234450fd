// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

public final class oa1 {
    public final yn0 a;

    public oa1(yn0 a) {
        this.a = a;
    }
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

public final class na0 {
    public final Object f;

    public na0(Object f) {
        this.f = f;
    }
}

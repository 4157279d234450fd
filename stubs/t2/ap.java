// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

public final class ap<T> {
    public final T b;

    public ap(T b) {
        this.b = b;
    }
}

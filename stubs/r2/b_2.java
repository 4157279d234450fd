// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package r2;

public final class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

public final class lb1 {
    public static Object a(o1.a_2 wrapper) {
        return wrapper;
    }
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

public final class hu {
    public static final Object p = new Object();
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

public final class bv1 implements gv1 {
    public final long a;
    public final long b;

    public bv1(long a, long b) {
        this.a = a;
        this.b = b;
    }

    public long d() {
        return a;
    }

    public boolean zza() {
        return false;
    }
}

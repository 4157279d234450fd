// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

public final class sl {
    public static final sl d = new sl();
    public final Flags c = new Flags();

    public static final class Flags {
        public <T> T a(ap<T> flag) {
            return flag.b;
        }
    }
}

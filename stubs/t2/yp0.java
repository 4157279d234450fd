// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

public class yp0 {
    public Sink c_4;

    public interface Sink {
        void a(String value);
    }
}

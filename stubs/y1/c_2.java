// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package y1;

public interface c_2 {
    void a(Object value);
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

public interface kl0 {
    void g(km0 value);
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

public interface dw {
    void D(String path, Object handler);

    void j();

    void loadData(String data, String mimeType, String encoding);

    s80 Z0();

    void m0(String path, fw handler);
}

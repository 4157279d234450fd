// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package app.dispatch;

public final class e_2 implements Runnable {
    public e_2(o_2 request, int kind) {
    }

    public void run() {
    }
}

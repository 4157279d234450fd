// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package c;

import android.util.Log;

public final class f_2 {
    public static void q(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void v(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void i(String message, Throwable error) {
        Log.i("Ads", message, error);
    }
}

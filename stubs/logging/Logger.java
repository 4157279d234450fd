// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package logging;

import android.util.Log;

public final class Logger {
    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

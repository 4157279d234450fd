package helpers;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the screens that a screen opens.
 */
public class AppActivityHelper {
    public final Activity activity;

    public AppActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts from the activity given at construction, adding no flags and asking for no result.
     */
    public void launch(Intent intent) {
        activity.startActivity(intent);
    }
}

package g4;

import android.content.pm.PackageInfo;

/**
 * The app picked in a list, read by the details screens.
 */
public class SelectedApp {
    /**
     * Written on a row click, it holds the last pick until the next one.
     */
    public static PackageInfo selected;
}

package g4;

import android.content.pm.PackageInfo;

/**
 * One row of the installed or system app lists.
 */
public class AppItem {
    /**
     * Supplies the icon, label and version that f4.AppListAdapter shows.
     */
    public PackageInfo appDetail;
}

/*
 * Wraps a Context's PackageManager to answer questions about installed packages by name.
 * getPackageNames lists the packages behind launcher activities and drops those flagged as system
 * apps. The three getters each look up one package, catch NameNotFoundException and return null
 * instead of throwing, so callers must handle null for a package removed after it was listed.
 */
package d4;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the user apps and, for one package, its icon, label and version name; a package that is
 * gone gives null.
 */
public class PackageHelper {
    public final PackageManager packageManager;

    public PackageHelper(Context context) {
        this.packageManager = context.getPackageManager();
    }

    /** The packages of the launcher entries that are not system apps, as ActInstallApps lists them. */
    public List<String> getPackageNames() {
        List<String> names = new ArrayList<>();
        // ACTION_MAIN together with CATEGORY_LAUNCHER matches the activities that a home screen
        // would show.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // There is one ResolveInfo per matching activity, so a package with two launcher
        // activities is added twice; the list is not deduplicated.
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
            // This is a bit test on the flags: the package is kept only when the FLAG_SYSTEM bit
            // is clear.
            if ((resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                names.add(resolveInfo.activityInfo.applicationInfo.packageName);
            }
        }
        return names;
    }

    public Drawable getIcon(String packageName) {
        try {
            return packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getLabel(String packageName) {
        try {
            // The label needs the ApplicationInfo first; a missing package fails at that lookup
            // and lands in the same catch.
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getVersion(String packageName) {
        try {
            // versionName can itself be null for a package that declares no version name, so null
            // here does not always mean the package is gone.
            return packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

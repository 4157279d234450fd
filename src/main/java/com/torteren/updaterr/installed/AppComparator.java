/*
 * Orders PackageInfo objects by application label by passing their applicationInfo fields to the
 * PackageManager's DisplayNameComparator; ActAppUpdater uses it to sort its package list.
 */
package com.torteren.updaterr.installed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;

import java.util.Comparator;

public class AppComparator implements Comparator {

    public final PackageItemInfo.DisplayNameComparator comparator;

    @Override
    public int compare(Object arg0, Object arg1) {
        PackageInfo a = (PackageInfo) arg0;
        PackageInfo b = (PackageInfo) arg1;
        return comparator.compare(a.applicationInfo, b.applicationInfo);
    }

    public AppComparator(ActAppUpdater.AppLoadTask appLoadTask, PackageItemInfo.DisplayNameComparator comparator) {
        this.comparator = comparator;
    }

}

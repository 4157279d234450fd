/*
 * Orders PackageInfo objects by their apps' display labels, handing each pair's applicationInfo to
 * the given DisplayNameComparator.
 */
package com.torteren.updaterr.system;

import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;

import java.util.Comparator;

public class AppNameComparator implements Comparator {
    public final PackageItemInfo.DisplayNameComparator nameComparator;

    public int compare(Object obj, Object obj2) {
        // Raw Comparator: any element that is not a PackageInfo throws ClassCastException here.
        return nameComparator.compare(((PackageInfo) obj).applicationInfo, ((PackageInfo) obj2).applicationInfo);
    }

    public AppNameComparator(ActSystemApp.LoadAppsTask task, PackageItemInfo.DisplayNameComparator displayNameComparator) {
        nameComparator = displayNameComparator;
    }
}

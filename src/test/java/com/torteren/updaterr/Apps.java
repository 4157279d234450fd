package com.torteren.updaterr;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** Test helper: installs packages in Robolectric's package manager and runs screens. */
public final class Apps {
    /**
     * A package of stubs/playstore/catalogue.txt (or none) installed at 1.0, and what the details
     * screens of installed and system apps then show: the status and the version line.
     */
    public static final String[][] STORE_CHECKS = {
            {"com.example.newer", "Update Available", "( New Version : 2.0 )"},
            {"com.example.same", "App is Up to date", "Latest Version Installed"},
            {"com.example.varies", "Check Update", "( New Version : Varies with device )"},
            {"com.example.unlisted", "App is Unpublished", "App package not found on playstore"},
            {"com.example.noversion", "App is Unpublished", "App package not found on playstore"}};

    /** Installs a package labelled as itself, with a launcher activity when flags has no system bit. */
    public static PackageInfo install(String packageName, String version, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        // With this label set, getApplicationLabel returns the package name.
        info.applicationInfo.nonLocalizedLabel = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // Only non-system packages get a launcher activity, which matches the launcher query in
        // PackageHelper.getPackageNames.
        if ((flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
        }
        return info;
    }

    /** Runs AsyncTasks on the calling thread, so that idle() finishes them. */
    public static void syncTasks() {
        // This also undoes the held-back executor that dialogOutlivesTheScreen installs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Opens a screen whose AsyncTasks are held back and leaves it while its loading dialog shows;
     * tells whether the dialog still shows once the screen is gone, then lets the tasks finish.
     */
    public static boolean dialogOutlivesTheScreen(Class<? extends Activity> type) {
        List<Runnable> held = new ArrayList<>();
        // Tasks are queued instead of run, so the loading dialog is still up when the screen is
        // destroyed.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, new Intent()).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        screen.pause().stop().destroy();
        // Read before the held tasks run, because finishing them may dismiss the dialog.
        boolean outlives = dialog.isShowing();
        // Runs the held tasks, drains the results they post, and then restores direct execution
        // for later calls.
        held.forEach(Runnable::run);
        idle();
        syncTasks();
        return outlives;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Builds the activity that the given one started last. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        // This takes the intent off the started list, so a second call moves on to the next one or
        // gets null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of every row of a list's adapter. */
    public static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built with a null convertView, so recycling plays no part.
            texts.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        return texts;
    }

    /** The texts below a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // Walks depth-first in child order, so the texts come out in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

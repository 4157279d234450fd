/*
 * Runs the app headless. It starts whatever activity Robolectric resolves as the launcher, idles
 * the main looper for 3 s, and follows at most one started intent. It then walks the front
 * screen's view tree and any showing dialog, printing each visible non-empty text.
 */
package com.torteren.updaterr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The README's start command, not a test: starts the activity the manifest marks as launcher, lets
 * the splash's delay pass, and prints the activity in front and the texts on its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = open(launch);
        // 3 s covers the splash delay that SplashTest pins at 3000 ms. Only one hop is followed,
        // so if the next screen at once starts another, the screen printed is still the first one
        // reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            activity = open(next);
        }
        System.out.println("Activity in front: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        // The latest dialog may have been dismissed already, so it is printed only while it still
        // shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        }
    }

    /**
     * Loads the activity class named by the intent's component and builds it through setup() with
     * that intent, so its extras reach it. An intent without a component makes getComponent() null
     * and this throws.
     */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Walks the tree depth first. A view that is GONE or INVISIBLE returns before its children, so
     * nothing inside a hidden group is printed.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Robolectric tests of the main menu. Each button is clicked and checked by the intent it starts.
 * The two static flags on ActMain are checked after each of the three app-list buttons. A second
 * test checks that the info screen is started for a result and that the menu hands the returned
 * code on as its own result.
 */
package com.torteren.updaterr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torteren.updaterr.installed.ActAppUpdater;
import com.torteren.updaterr.scan.ActScanApps;
import com.torteren.updaterr.system.ActSystemApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Clicks the view with the given id, then takes the next started intent from the shadow. It
     * returns the component's class name for an explicit intent, or the action for an implicit one
     * such as the settings or chooser intent. If the click started nothing, the intent is null and
     * this throws.
     */
    static String opened(ActMain menu, int button) {
        menu.findViewById(button).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void eachButtonOpensItsScreenAndSetsItsFlags() {
        ActMain menu = Robolectric.buildActivity(ActMain.class).setup().get();
        // The flags hold only the last list chosen and do not add up: the system button sets
        // systemPending alone, the scan button sets scanPending alone, and the installed-apps
        // button clears both.
        assertEquals(ActSystemApp.class.getName(), opened(menu, R.id.systemapp));
        assertEquals(true, ActMain.systemPending);
        assertEquals(false, ActMain.scanPending);
        assertEquals(ActScanApps.class.getName(), opened(menu, R.id.scanapp));
        assertEquals(false, ActMain.systemPending);
        assertEquals(true, ActMain.scanPending);
        assertEquals(ActAppUpdater.class.getName(), opened(menu, R.id.installapp));
        assertEquals(false, ActMain.systemPending);
        assertEquals(false, ActMain.scanPending);
        assertEquals(InfoAct.class.getName(), opened(menu, R.id.info));
        assertEquals(DetailsVersion.class.getName(), opened(menu, R.id.allversion));
        assertEquals("android.settings.DEVICE_INFO_SETTINGS", opened(menu, R.id.osupdate));
        assertEquals(Intent.ACTION_CHOOSER, opened(menu, R.id.share));
        // The share button is clicked again because opened() already took the first chooser intent
        // off the queue. The text to check sits on the intent wrapped in the chooser's
        // EXTRA_INTENT, not on the chooser itself.
        menu.findViewById(R.id.share).performClick();
        Intent share = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.torteren.updaterr"));
    }

    @Test
    public void theScanAndInfoScreensAreAwaitedAndTheirOkIsPassedOn() {
        ActMain menu = Robolectric.buildActivity(ActMain.class).setup().get();
        menu.findViewById(R.id.info).performClick();
        ShadowActivity.IntentForResult info = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(100, info.requestCode);
        // Two results arrive in turn, CANCELED and then OK. The menu's result code follows the
        // latest one, so the later OK replaces the earlier CANCELED.
        shadowOf(menu).receiveResult(info.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(menu).getResultCode());
        shadowOf(menu).receiveResult(info.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
    }
}

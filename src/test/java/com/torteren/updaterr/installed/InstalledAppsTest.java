/*
 * Tests the installed-apps list and its details screen. The Apps helper fakes installed packages
 * with a version and flags, opens activities and reads their texts. The list shows non-system apps
 * sorted by label, and a click stores the app in SelectedApp.selected before opening
 * ActAppDetails. The details tests run each store-check case, check the intents behind the
 * buttons, and check that leaving while loading closes the progress dialog.
 */
package com.torteren.updaterr.installed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.widget.ListView;

import com.torteren.updaterr.ActMain;
import com.torteren.updaterr.Apps;
import com.torteren.updaterr.R;

import g4.SelectedApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InstalledAppsTest {
    @Before
    public void setUp() {
        Apps.syncTasks();
        // systemPending is a static on ActMain that earlier tests may leave true, so it is cleared
        // before each test.
        ActMain.systemPending = false;
    }

    @Test
    public void listsTheUserAppsByLabelAndOpensTheClickedOne() throws Exception {
        Apps.install("com.example.same", "1.0", 0);
        Apps.install("com.example.newer", "1.0", 0);
        Apps.install("com.example.system", "1.0", ApplicationInfo.FLAG_SYSTEM);
        ActAppUpdater list = Apps.open(ActAppUpdater.class, new Intent());
        ListView view = list.findViewById(R.id.listview);
        // Apps.rows flattens each row into label then version, so six strings mean three rows. The
        // FLAG_SYSTEM package is missing, and the "Updater" row comes from a package this test did
        // not install.
        assertEquals(Arrays.asList("com.example.newer", "1.0", "com.example.same", "1.0", "Updater", "1.0"), Apps.rows(view));
        assertFalse(list.loadingDialog.isShowing());

        // Adapter position 1 is the second row, the pair at indexes 2 and 3 of the list above,
        // which is com.example.same.
        view.getAdapter().getView(1, null, view).performClick();
        assertEquals("com.example.same", SelectedApp.selected.packageName);
        assertEquals(ActAppDetails.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailsTellTheStoreCheckOutcome() {
        // Each STORE_CHECKS entry holds a package, the expected download1 text and the expected
        // download4 text. The package name is the assertion message, so a failure names the entry.
        for (String[] c : Apps.STORE_CHECKS) {
            SelectedApp.selected = Apps.install(c[0], "1.0", 0);
            ActAppDetails details = Apps.open(ActAppDetails.class, new Intent());
            assertEquals(c[0], c[1], Apps.text(details, R.id.download1));
            assertEquals(c[0], c[2], Apps.text(details, R.id.download4));
            assertFalse(details.loadingDialog.isShowing());
        }
        // A package with a null version must still end with the loading dialog dismissed.
        SelectedApp.selected = Apps.install("com.example.newer", null, 0);
        assertFalse(Apps.open(ActAppDetails.class, new Intent()).loadingDialog.isShowing());
    }

    @Test
    public void detailsOpenTheStoreLaunchAndUninstall() {
        SelectedApp.selected = Apps.install("com.example.newer", "1.0", 0);
        ActAppDetails details = Apps.open(ActAppDetails.class, new Intent());
        details.storeButton.performClick();
        assertEquals("market://details?id=com.example.newer", shadowOf(details).getNextStartedActivity().getDataString());
        details.updateButton.performClick();
        assertEquals("market://details?id=com.example.newer", shadowOf(details).getNextStartedActivity().getDataString());
        details.openButton.performClick();
        assertEquals("com.example.newer", shadowOf(details).getNextStartedActivity().getComponent().getPackageName());
        details.uninstallButton.performClick();
        Intent uninstall = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.newer", uninstall.getDataString());

        // For this FLAG_SYSTEM package, the open button starts no activity at all.
        SelectedApp.selected = Apps.install("com.example.factory", "1.0", ApplicationInfo.FLAG_SYSTEM);
        ActAppDetails factory = Apps.open(ActAppDetails.class, new Intent());
        factory.openButton.performClick();
        assertNull(shadowOf(factory).getNextStartedActivity());
    }

    @Test
    public void leavingWhileLoadingClosesTheDialog() {
        // The details screen reads SelectedApp.selected, so it is set before the second check. The
        // list check needs nothing selected.
        assertFalse(Apps.dialogOutlivesTheScreen(ActAppUpdater.class));
        SelectedApp.selected = Apps.install("com.example.newer", "1.0", 0);
        assertFalse(Apps.dialogOutlivesTheScreen(ActAppDetails.class));
    }
}

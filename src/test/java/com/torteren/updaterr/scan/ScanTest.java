/*
 * Tests the scan flow. ActScanApps keeps only the packages whose store version is newer in the
 * static foundApps, shows "Scan Complete" and finishes. The next screen lists those packages in a
 * RecyclerView. A click on a row puts the package into the static AppListAdapter fields and opens
 * the details screen, which tells the version outcome and can start an uninstall. The statics are
 * shared between screens, so several tests set them directly instead of going through the scan.
 */
package com.torteren.updaterr.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.AppListAdapter;

import com.torteren.updaterr.ActMain;
import com.torteren.updaterr.Apps;
import com.torteren.updaterr.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @Before
    public void setUp() {
        Apps.syncTasks();
        ActMain.systemPending = false;
        // The scan screen is reached after the menu sets scanPending, so setUp puts the flags in
        // that state.
        ActMain.scanPending = true;
    }

    @Test
    public void scanListsTheAppsWithANewerStoreVersionAndOpensOne() throws Exception {
        Apps.install("com.example.newer", "1.0", 0);
        Apps.install("com.example.same", "1.0", 0);
        Apps.install("com.example.unlisted", "1.0", 0);
        // Of the three installed packages, only com.example.newer is kept. com.example.same has
        // the same store version, and com.example.unlisted has no store entry.
        ActScanApps scan = Apps.open(ActScanApps.class, new Intent());
        assertEquals(Collections.singletonList("com.example.newer"), ActScanApps.foundApps);
        assertEquals("Scan Complete", Apps.text(scan, R.id.tvScan));
        assertTrue(scan.isFinishing());

        Activity list = Apps.next(scan);
        assertEquals("Updates", Apps.text(list, R.id.tvTitle));
        RecyclerView recycler = list.findViewById(R.id.recycler_view_installed);
        // A RecyclerView creates no row views until it is measured and laid out. Without the 480
        // by 800 layout, getChildAt(0) would be null.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);
        View row = recycler.getChildAt(0);
        assertEquals(Arrays.asList("com.example.newer", "1.0"), Apps.texts(row));
        row.performClick();
        assertEquals("com.example.newer", AppListAdapter.PACKAGE_NAME);
        Activity details = Apps.next(list);
        assertEquals("New Version : 2.0", Apps.text(details, R.id.tvAvailable));
        assertEquals("Check Update", Apps.text(details, R.id.tvUpdate));
    }

    @Test
    public void detailsTellAnUpToDateAndAnUnlistedApp() {
        AppListAdapter.PACKAGE_NAME = "com.example.same";
        AppListAdapter.CURRENT_VERSION = "1.0";
        ActDisplayList same = Apps.open(ActDisplayList.class, new Intent());
        assertEquals("App is up to date", Apps.text(same, R.id.tvUpdate));

        AppListAdapter.PACKAGE_NAME = "com.example.unlisted";
        // CURRENT_VERSION is still "1.0" from the lines above. An app the store does not list
        // shows the literal text "Version : null", with the button left at "Check Update".
        ActDisplayList unlisted = Apps.open(ActDisplayList.class, new Intent());
        assertEquals("Version : null", Apps.text(unlisted, R.id.tvAvailable));
        assertEquals("Check Update", Apps.text(unlisted, R.id.tvUpdate));
    }

    @Test
    public void leavingTheDetailsWhileCheckingClosesTheDialog() {
        AppListAdapter.PACKAGE_NAME = "com.example.newer";
        AppListAdapter.CURRENT_VERSION = "1.0";
        assertFalse(Apps.dialogOutlivesTheScreen(ActDisplayList.class));
    }

    @Test
    public void anAcceptedUninstallDropsTheAppFromTheUpdates() {
        ActScanApps.foundApps = new ArrayList<>(Arrays.asList("com.example.newer", "com.example.other"));
        AppListAdapter.PACKAGE_NAME = "com.example.newer";
        AppListAdapter.CURRENT_VERSION = "1.0";
        ActDisplayList details = Apps.open(ActDisplayList.class, new Intent());
        // The uninstall is started for a result, with the selected package in a package: URI.
        details.uninstallCard.performClick();
        ShadowActivity.IntentForResult request = shadowOf(details).getNextStartedActivityForResult();
        assertEquals("package:com.example.newer", request.intent.getDataString());

        // On RESULT_OK, the package leaves foundApps while the other entry stays. ActInstallApps
        // is started again with FLAG_ACTIVITY_CLEAR_TOP, which makes Android bring back an
        // existing list instance and drop the screens above it.
        shadowOf(details).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(Collections.singletonList("com.example.other"), ActScanApps.foundApps);
        Intent back = shadowOf(details).getNextStartedActivity();
        assertEquals(ActInstallApps.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void anEmptyScanResultSaysSo() {
        // An empty result shows the noAppsText view, and the adapter holds zero items.
        ActScanApps.foundApps = new ArrayList<>();
        ActInstallApps list = Apps.open(ActInstallApps.class, new Intent());
        assertEquals(View.VISIBLE, list.noAppsText.getVisibility());
        assertEquals(0, list.appAdapter.getItemCount());
    }
}

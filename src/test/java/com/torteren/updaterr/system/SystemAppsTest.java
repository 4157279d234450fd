/*
 * Tests the system-apps list and its details screen, built like the installed-apps tests. The list
 * shows only packages flagged both FLAG_SYSTEM and FLAG_UPDATED_SYSTEM_APP. The details screen
 * hides the uninstall card in every store-check case, and its open button starts nothing for the
 * packages here.
 */
package com.torteren.updaterr.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;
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
public class SystemAppsTest {
    /**
     * Both flags mark a system app with an update installed. A FLAG_SYSTEM-only package and a
     * package with neither flag must both stay off the list.
     */
    static final int UPDATED_SYSTEM = ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;

    @Before
    public void setUp() {
        Apps.syncTasks();
        // Tests here open the system list directly, skipping the menu's system button, so setUp
        // sets systemPending to match that button.
        ActMain.systemPending = true;
    }

    @Test
    public void listsTheUpdatedSystemAppsAndOpensTheClickedOne() {
        Apps.install("com.example.newer", "1.0", UPDATED_SYSTEM);
        Apps.install("com.example.factory", "1.0", ApplicationInfo.FLAG_SYSTEM);
        Apps.install("com.example.user", "1.0", 0);
        ActSystemApp list = Apps.open(ActSystemApp.class, new Intent());
        ListView view = list.findViewById(R.id.listview);
        // Of the three packages, only com.example.newer carries both flags, so the list holds its
        // label and version alone.
        assertEquals(Arrays.asList("com.example.newer", "1.0"), Apps.rows(view));

        view.getAdapter().getView(0, null, view).performClick();
        assertEquals("com.example.newer", SelectedApp.selected.packageName);
        assertEquals(ActSystemAppDetails.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailsTellTheStoreCheckOutcome() {
        for (String[] c : Apps.STORE_CHECKS) {
            SelectedApp.selected = Apps.install(c[0], "1.0", UPDATED_SYSTEM);
            ActSystemAppDetails details = Apps.open(ActSystemAppDetails.class, new Intent());
            assertEquals(c[0], c[1], Apps.text(details, R.id.download1));
            assertEquals(c[0], c[2], Apps.text(details, R.id.download4));
            // The uninstall card is GONE in every store-check case.
            assertEquals(View.GONE, details.findViewById(R.id.card_view_uninstall).getVisibility());
        }
    }

    @Test
    public void detailsOpenTheStore() {
        SelectedApp.selected = Apps.install("com.example.same", "1.0", UPDATED_SYSTEM);
        ActSystemAppDetails details = Apps.open(ActSystemAppDetails.class, new Intent());
        details.storeButton.performClick();
        assertEquals("market://details?id=com.example.same", shadowOf(details).getNextStartedActivity().getDataString());
        details.openButton.performClick();
        // The store button starts a market URI, but the open button starts no activity for this
        // package.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void leavingWhileLoadingClosesTheDialog() {
        assertFalse(Apps.dialogOutlivesTheScreen(ActSystemApp.class));
        SelectedApp.selected = Apps.install("com.example.newer", "1.0", UPDATED_SYSTEM);
        // The details check needs SelectedApp.selected set first, because that screen reads it.
        assertFalse(Apps.dialogOutlivesTheScreen(ActSystemAppDetails.class));
    }
}

/*
 * Robolectric tests for the first screen. On first launch a consent dialog must be approved, and
 * the approval is stored in default preferences. The share, rate, privacy and start controls must
 * each start the expected intent. Back asks before leaving, and the storage and internet
 * permissions are requested only while one of them is missing.
 */
package com.torteren.updaterr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.torteren.updaterr.scan.Privacy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FirstActTest {
    /**
     * The permissions the screen must request, in the order the request lists them.
     */
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET};

    static FirstAct open() {
        // setup() runs the activity through create, start and resume, so the dialogs and the
        // permission request made on launch have already happened.
        return Robolectric.buildActivity(FirstAct.class).setup().get();
    }

    @Test
    public void consentIsAskedUntilApproved() {
        open();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Approving closes the dialog and stores "approved" under str_approved.
        consent.findViewById(R.id.dial_yes).performClick();
        assertFalse(consent.isShowing());
        assertEquals("approved", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("str_approved", ""));

        open();
        // A second launch after approval shows no new dialog, so the latest dialog is still the
        // first one.
        assertSame(consent, ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareRatePrivacyAndStartOpenTheirScreens() {
        FirstAct first = open();
        first.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(first).getNextStartedActivity();
        // Sharing goes through a chooser; the real share intent is carried inside it as
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.torteren.updaterr"));

        first.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=com.torteren.updaterr", shadowOf(first).getNextStartedActivity().getDataString());

        first.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(first).getNextStartedActivity();
        assertEquals(Privacy.class.getName(), privacy.getComponent().getClassName());
        // The privacy screen is built from the intent that was actually started, so the check
        // covers what the click launched.
        Privacy screen = Robolectric.buildActivity(Privacy.class, privacy).setup().get();
        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());

        first.findViewById(R.id.lin_start).performClick();
        assertEquals(ActMain.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeaving() {
        FirstAct first = open();
        // Back does not finish at once; it shows an exit dialog with the exit_app message.
        first.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(first.getString(R.string.exit_app), shadowOf(exit).getMessage().toString());
        // The neutral button opens the store page to rate the app.
        exit.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Apps.idle();
        assertEquals("market://details?id=com.torteren.updaterr", shadowOf(first).getNextStartedActivity().getDataString());
        // The negative button finishes the screen.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Apps.idle();
        assertTrue(first.isFinishing());
    }

    @Test
    public void permissionsAreRequestedOnlyWhenOneIsMissing() {
        // Permissions start ungranted for this test, so opening the screen requests all three with
        // request code 1.
        ShadowActivity.PermissionsRequest request = shadowOf(open()).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));

        // Once all three permissions are granted, a fresh launch requests nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        assertNull(shadowOf(open()).getLastRequestedPermission());
    }
}

/*
 * Robolectric tests for ads. They check that the menu's banner appears only when an ad unit id is
 * set, that video lifecycle callbacks reach the controller whichever of the two is set first, and
 * that a failed dispatch task is reported to a listener only when one is attached.
 */
package com.torteren.updaterr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.RemoteException;
import android.widget.RelativeLayout;

import adsinternal.VideoLifecycleCallbackStub;

import app.dispatch.DispatchTask;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;

import helpers.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import t2.pl;
import t2.td0;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void theBannerIsShownOnlyWithAnAdUnit() {
        // With no ad unit id, the banner container must stay empty.
        AdConfig.adViewColumn1 = null;
        ActMain plain = Robolectric.buildActivity(ActMain.class).setup().get();
        assertEquals(0, ((RelativeLayout) plain.findViewById(R.id.adMobView11)).getChildCount());
        AdConfig.adViewColumn1 = "unit";
        // visible() attaches the window, so a layout pass runs and the heights below are measured.
        ActMain menu = Robolectric.buildActivity(ActMain.class).setup().visible().get();
        // Runs the work posted to the main looper, such as the layout, before anything is
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout container = menu.findViewById(R.id.adMobView11);
        assertTrue(container.getChildAt(0) instanceof AdView);
        // The banner is 50 dp high, converted to pixels; at a density of 1.5 that is
        // Math.round(75.0), so 75.
        assertEquals(Math.round(50 * menu.getResources().getDisplayMetrics().density), container.getHeight());
        assertTrue(menu.findViewById(R.id.installapp).getHeight() > 0);
        assertTrue(menu.findViewById(R.id.share).getHeight() > 0);
        // The static is reset so the tests that follow start without an ad unit id.
        AdConfig.adViewColumn1 = null;
    }

    @Test
    public void videoCallbacksReachTheControllerWhenEitherComesFirst() {
        List<VideoLifecycleCallbackStub> received = new ArrayList<>();
        VideoController.VideoLifecycleCallbacks callbacks = new VideoController.VideoLifecycleCallbacks() {
        };
        VideoController early = new VideoController();
        early.setVideoLifecycleCallbacks(callbacks);
        early.setVideoController(received::add);
        VideoController late = new VideoController();
        late.setVideoController(received::add);
        late.setVideoLifecycleCallbacks(callbacks);
        // One delivery per VideoController, each carrying the same callbacks object.
        assertEquals(2, received.size());
        assertSame(callbacks, received.get(0).callbacks);
        assertSame(callbacks, received.get(1).callbacks);

        // When the stub throws RemoteException, the callbacks are still kept on the controller's
        // own field.
        VideoController failing = new VideoController();
        failing.setVideoController(stub -> {
            throw new RemoteException();
        });
        failing.setVideoLifecycleCallbacks(callbacks);
        assertSame(callbacks, failing.lifecycleCallbacks);
    }

    @Test
    public void aFailedTaskIsReportedToTheListener() {
        List<Object> reports = new ArrayList<>();
        x2.d_2 source = new x2.d_2();
        x2.g_2 task = new x2.g_2();
        task.f = new InterruptedException();
        new DispatchTask(source, task).run();
        // With no listener attached to the source, running the failed task reports nothing.
        assertEquals(0, reports.size());

        // Attaching a listener through source.c makes the same failure reach it.
        source.c = new td0();
        pl listener = new pl();
        source.c.f = listener;
        listener.c = (t2.f61) (code, value, exception) -> reports.add(code + " " + value + " " + exception);
        new DispatchTask(source, task).run();
        // The report is code 2025, value -1 and the task's exception.
        assertEquals("2025 -1 java.lang.InterruptedException", reports.get(0));
        // Asserts that the run set the thread's interrupt flag; Thread.interrupted() also clears
        // it, so later tests run on a thread that is not interrupted.
        assertTrue(Thread.interrupted());
    }
}

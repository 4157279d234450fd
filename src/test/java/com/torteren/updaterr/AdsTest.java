package com.torteren.updaterr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;
import android.widget.RelativeLayout;

import adsinternal.VideoLifecycleCallbackStub;

import app.dispatch.DispatchTask;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;

import helpers.AdConfig;
import helpers.BannerAdLoader;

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
        ActMain activity = Robolectric.buildActivity(ActMain.class).get();
        RelativeLayout container = new RelativeLayout(activity);
        AdConfig.adViewColumn1 = null;
        new BannerAdLoader(activity, container).load();
        assertEquals(0, container.getChildCount());
        AdConfig.adViewColumn1 = "unit";
        new BannerAdLoader(activity, container).load();
        assertTrue(container.getChildAt(0) instanceof AdView);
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
        assertEquals(2, received.size());
        assertSame(callbacks, received.get(0).callbacks);
        assertSame(callbacks, received.get(1).callbacks);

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
        assertEquals(0, reports.size());

        source.c = new td0();
        pl listener = new pl();
        source.c.f = listener;
        listener.c = (t2.f61) (code, value, exception) -> reports.add(code + " " + value + " " + exception);
        new DispatchTask(source, task).run();
        assertEquals("2025 -1 java.lang.InterruptedException", reports.get(0));
        assertTrue(Thread.interrupted());
    }
}

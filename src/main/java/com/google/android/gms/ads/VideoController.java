/*
 * Holds a video controller and a set of video lifecycle callbacks under one lock and keeps the two
 * paired. Whichever is set last, the callbacks end up registered on the controller, wrapped in a
 * VideoLifecycleCallbackStub, and callbacks set before any controller arrives are kept until one
 * does.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import logging.Logger;

import javax.annotation.concurrent.GuardedBy;

import adsinternal.IVideoController;
import adsinternal.VideoLifecycleCallbackStub;

public final class VideoController {

    /**
     * Guards both fields below; each setter holds it for its whole body.
     */
    public final Object lock = new Object();

    @GuardedBy("lock")
    public VideoLifecycleCallbacks lifecycleCallbacks;

    @GuardedBy("lock")
    public IVideoController videoController;

    public final void setVideoController(IVideoController iVideoController) {
        synchronized (this.lock) {
            this.videoController = iVideoController;
            if (this.lifecycleCallbacks != null) {
                // Java monitors are reentrant, so this nested call simply reuses the lock already
                // held.
                setVideoLifecycleCallbacks(this.lifecycleCallbacks);
            }
        }
    }

    public void setVideoLifecycleCallbacks(@RecentlyNonNull VideoLifecycleCallbacks videoLifecycleCallbacks) {
        synchronized (this.lock) {
            this.lifecycleCallbacks = videoLifecycleCallbacks;
            IVideoController iVideoController = this.videoController;
            if (iVideoController != null) {
                try {
                    iVideoController.setLifecycleCallback(new VideoLifecycleCallbackStub(videoLifecycleCallbacks));
                }
                catch (android.os.RemoteException e) {
                    // The callbacks stay stored despite the failure, so a later setVideoController
                    // call tries to register them again.
                    Logger.logError("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
            return;
        }
    }

    public static abstract class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }

        public void onVideoPause() {
        }

        public void onVideoStart() {
        }
    }
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package adsinternal;

import com.google.android.gms.ads.VideoController;

public final class VideoLifecycleCallbackStub {
    public final VideoController.VideoLifecycleCallbacks callbacks;

    public VideoLifecycleCallbackStub(VideoController.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}

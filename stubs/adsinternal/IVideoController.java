// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package adsinternal;

import android.os.RemoteException;

public interface IVideoController {
    void setLifecycleCallback(VideoLifecycleCallbackStub callback) throws RemoteException;
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

import android.os.RemoteException;

public interface px {
    void g0(Object value) throws RemoteException;
}

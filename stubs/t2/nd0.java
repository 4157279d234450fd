// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this app's files use.
package t2;

import android.os.RemoteException;

public class nd0 {
    public Remote i;

    public interface Remote {
        boolean L2(r2.b_2<Runnable> fallback) throws RemoteException;
    }
}

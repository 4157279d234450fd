package listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torteren.updaterr.ActSp;

/**
 * Logs a failed config request; the splash goes on with the ad config it already has.
 */
public class ErrorListener implements Response.ErrorListener {
    public final ActSp activity;

    public ErrorListener(ActSp activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // This only logs the failure, so the table and AdConfig keep their earlier values.
        Log.e("ErrorListener", "Ad config request failed", error);
    }
}

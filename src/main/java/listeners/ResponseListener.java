/*
 * Volley success listener for the splash's config request. It parses the body as a JSON array and
 * turns its first COLUMN_COUNT values into strings, mapping JSON null to SQL null. It then
 * replaces the adview row inside one transaction and asks ActSp to reload AdConfig. A parse or SQL
 * error is logged and leaves the stored row as it was.
 */
package listeners;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.android.volley.Response;
import com.torteren.updaterr.ActSp;

import helpers.DatabaseHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the splash's config answer, a JSON array of the fifty adview column values: it replaces
 * the table's row and reloads AdConfig from it.
 */
public class ResponseListener implements Response.Listener<String> {
    public final ActSp activity;

    public ResponseListener(ActSp activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray array = new JSONArray(response);
            Object[] values = new Object[DatabaseHelper.COLUMN_COUNT];
            StringBuilder marks = new StringBuilder();
            for (int i = 0; i < values.length; i++) {
                // get throws JSONException when the array has fewer than COLUMN_COUNT entries, and
                // that happens before any write; entries past COLUMN_COUNT are ignored.
                Object value = array.get(i);
                values[i] = JSONObject.NULL.equals(value) ? null : value.toString();
                // One placeholder per value, giving "?, ?, ?" for three values, so the insert
                // fills every column in order.
                marks.append(i == 0 ? "?" : ", ?");
            }
            SQLiteDatabase db = activity.dbHelper.getWritableDatabase();
            // The delete and the insert commit together; if the insert throws, endTransaction runs
            // without the success mark and rolls back the delete.
            db.beginTransaction();
            try {
                db.delete("adview", null, null);
                db.execSQL("insert into adview values (" + marks + ")", values);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // This is reached only after a commit, so AdConfig is reloaded from the new row.
            activity.loadAdConfig();
        } catch (JSONException | SQLException e) {
            Log.e("ResponseListener", "Bad ad config: " + response, e);
        }
    }
}

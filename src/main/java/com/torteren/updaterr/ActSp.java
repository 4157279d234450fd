/*
 * Splash screen that prepares shared state and then moves on. On creation it colors the system
 * bars, copies the stored adview row into the static AdConfig fields, and sends a POST to an
 * address built from a decoded prefix plus the package name, with ResponseListener and
 * ErrorListener handling the reply. Independently, each resume schedules the FirstAct launch on a
 * main-thread handler; back, pause and destroy all clear that handler so no stale launch fires.
 */
package com.torteren.updaterr;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;

import helpers.AdConfig;
import helpers.DatabaseHelper;

import java.io.File;

import listeners.ErrorListener;
import listeners.ResponseListener;

public class ActSp extends ComponentActivity {
    public static final int FLAG_NONE = 0x0;
    /**
     * Bound to the main looper, so the posted launch runs on the UI thread; removing all of its
     * callbacks is how every exit path cancels that launch.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public DatabaseHelper dbHelper;

    public void onBackPressed() {
        // The dispatcher runs any registered back callbacks, or finishes the activity if none
        // handle it.
        getOnBackPressedDispatcher().onBackPressed();
        // Clearing afterwards cancels the pending FirstAct launch, so leaving the splash does not
        // open the next screen later.
        handler.removeCallbacksAndMessages(null);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        window.setNavigationBarColor(this.getResources().getColor(R.color.colorPrimary));
        setContentView(R.layout.splash_screen);
        // Must exist before loadAdConfig, which reads through it.
        dbHelper = new DatabaseHelper(this);
        loadAdConfig();
		// Built by hand with a disk cache in the volley folder of the app cache directory and a
		// HurlStack network; start() launches the dispatcher threads that process requests added
		// afterwards.
		RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(new File(getApplicationContext().getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        requestQueue.start();
        StringBuilder sb = new StringBuilder();
        // The encoded literal needs at least 41 characters, since getStringValue reads positions 0
        // through 40.
        sb.append(getStringValue("\u00c2\u00ce\u00ce\u00ca\u00d6\u00d7\u00d7\u00ce\u00cc\u00bb\u00bd\u00bf\u00c3\u00c8\u00c0\u00c9\u00ce\u00bf\u00bd\u00c2\u00d8\u00bd\u00c9\u00c7\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9"));
        sb.append(getPackageName());
        // The URL is the decoded prefix followed by the package name.
        Request<String> configRequest = new StringRequest(Request.Method.POST, sb.toString(), new ResponseListener(this), new ErrorListener(this));
        // Volley sends the POST on its worker threads and by default delivers the reply or failure
        // on the main thread to the listeners, each of which is given this activity.
        requestQueue.add(configRequest);
    }

    // Maps each character of the encoded text through the lookup table.
    String getStringValue(String str) {
        // The lookup key: these ten characters take positions 0 to 9, and the loop below appends
        // the 160 characters with codes 161 through 320, giving 170 positions.
        String k = ")(*&^%$#~!";
        String result = "";
        int index = 0;
        for (int i = 1; i <= 160; i++)
            k += (char) (i + 160);


        // Processes exactly 41 characters, positions 0 through 40, with ++index inside substring
        // advancing the loop; shorter input throws StringIndexOutOfBoundsException, and characters
        // past position 40 are ignored.
        while (index <= 40) {
            // indexOf returns -1 for a character missing from the key, which makes the substring
            // below throw.
            int ind = k.indexOf(str.substring(index, ++index).charAt(0));
            // Key position p yields the character at position p of this 69-character alphabet, so
            // only key positions 0 to 68 can be mapped and later positions throw.
            result += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz@:/.=?_".substring(ind, ind + 1);
        }
        return result;
    }

    public void onDestroy() {
        super.onDestroy();
        // Final guard so that no launch runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    public void onPause() {
        super.onPause();
        // Because each onResume posts a new runnable, clearing here keeps at most one launch
        // pending and restarts the full wait on return.
        handler.removeCallbacksAndMessages(null);
    }

    public void onResume() {
        super.onResume();
        // The next screen opens 3000 ms after each resume unless onPause or onBackPressed removes
        // the callback first; the splash then closes, so back does not return to it.
        handler.postDelayed(new Runnable() {
            public void run() {
                ActSp.this.startActivity(new Intent(ActSp.this, FirstAct.class));
                ActSp.this.finish();
            }
        }, 3000);
    }

    public final void loadAdConfig() {
        // Runs synchronously on the UI thread during onCreate, before the config request is
        // queued.
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        // With several rows, the last row's values win. An empty table leaves AdConfig unchanged.
        Cursor cursor = database.rawQuery("select * from adview", null);
        while (cursor.moveToNext()) {
            // Columns are read by position, so the table's column order must match these field
            // numbers, and each row needs at least fifty columns because index 49 is also read.
            AdConfig.adViewColumn0 = cursor.getString(0);
            AdConfig.adViewColumn1 = cursor.getString(1);
            AdConfig.adViewColumn2 = cursor.getString(2);
            AdConfig.adViewColumn3 = cursor.getString(3);
            AdConfig.adViewColumn4 = cursor.getString(4);
            AdConfig.adViewColumn5 = cursor.getString(5);
            AdConfig.adViewColumn6 = cursor.getString(6);
            AdConfig.adViewColumn7 = cursor.getString(7);
            AdConfig.adViewColumn8 = cursor.getString(8);
            AdConfig.adViewColumn9 = cursor.getString(9);
            AdConfig.adViewColumn10 = cursor.getString(10);
            AdConfig.adViewColumn11 = cursor.getString(11);
            AdConfig.adViewColumn12 = cursor.getString(12);
            AdConfig.adViewColumn13 = cursor.getString(13);
            AdConfig.adViewColumn14 = cursor.getString(14);
            AdConfig.adViewColumn15 = cursor.getString(15);
            AdConfig.adViewColumn16 = cursor.getString(16);
            AdConfig.adViewColumn17 = cursor.getString(17);
            AdConfig.adViewColumn18 = cursor.getString(18);
            AdConfig.adViewColumn19 = cursor.getString(19);
            AdConfig.adViewColumn20 = cursor.getString(20);
            AdConfig.adViewColumn21 = cursor.getString(21);
            AdConfig.adViewColumn22 = cursor.getString(22);
            AdConfig.adViewColumn23 = cursor.getString(23);
            AdConfig.adViewColumn24 = cursor.getString(24);
            AdConfig.adViewColumn25 = cursor.getString(25);
            AdConfig.adViewColumn26 = cursor.getString(26);
            AdConfig.adViewColumn27 = cursor.getString(27);
            AdConfig.adViewColumn28 = cursor.getString(28);
            AdConfig.adViewColumn29 = cursor.getString(29);
            AdConfig.adViewColumn30 = cursor.getString(30);
            AdConfig.adViewColumn31 = cursor.getString(31);
            AdConfig.adViewColumn32 = cursor.getString(32);
            AdConfig.adViewColumn33 = cursor.getString(33);
            AdConfig.adViewColumn34 = cursor.getString(34);
            AdConfig.adViewColumn35 = cursor.getString(35);
            AdConfig.adViewColumn36 = cursor.getString(36);
            AdConfig.adViewColumn37 = cursor.getString(37);
            AdConfig.adViewColumn38 = cursor.getString(38);
            AdConfig.adViewColumn39 = cursor.getString(39);
            AdConfig.adViewColumn40 = cursor.getString(40);
            AdConfig.adViewColumn41 = cursor.getString(41);
            AdConfig.adViewColumn42 = cursor.getString(42);
            AdConfig.adViewColumn43 = cursor.getString(43);
            AdConfig.adViewColumn44 = cursor.getString(44);
            AdConfig.adViewColumn45 = cursor.getString(45);
            AdConfig.adViewColumn46 = cursor.getString(46);
            AdConfig.adViewColumn47 = cursor.getString(47);
            AdConfig.adViewColumn48 = cursor.getString(48);
            cursor.getString(49);
        }
        // Closing releases the cursor's resources once every row has been copied.
        cursor.close();
    }
}

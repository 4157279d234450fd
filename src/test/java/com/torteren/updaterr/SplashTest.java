/*
 * Tests the splash activity and the config answer it receives. At start, the splash loads the
 * stored adview row into the static AdConfig fields. It then opens FirstAct after a delay between
 * 2900 and 3000 ms and finishes, unless it was paused first. A ResponseListener answer holding a
 * 50-element JSON array replaces the single stored row and the AdConfig fields; text that is not
 * JSON, or an array that is too short, changes neither.
 */
package com.torteren.updaterr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;

import helpers.AdConfig;
import helpers.DatabaseHelper;
import listeners.ResponseListener;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Before
    public void setUp() {
        // AdConfig fields are static and outlive a test, so column 1 is cleared here. Otherwise a
        // value left over from another test could pass the assertion.
        AdConfig.adViewColumn1 = null;
    }

    /**
     * Builds a 50-element JSON array. Index 1 holds the given unit id and every other index holds
     * "value" plus its index; for example, index 48 becomes "value48", which the adViewColumn48
     * check expects.
     */
    static String config(String unitId) {
        JSONArray values = new JSONArray();
        for (int i = 0; i < 50; i++) {
            values.put(i == 1 ? unitId : "value" + i);
        }
        return values.toString();
    }

    @Test
    public void loadsTheStoredAdConfigAndOpensTheFirstScreenAfterItsDelay() {
        // The row has 50 slots and only slot 1 is set. The statement gets one placeholder per
        // slot: the first "?" plus 49 ", ?" from the loop.
        Object[] row = new Object[50];
        row[1] = "stored-unit";
        StringBuilder marks = new StringBuilder("?");
        for (int i = 1; i < 50; i++) {
            marks.append(", ?");
        }
        new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("insert into adview values (" + marks + ")", row);
        ActSp splash = Robolectric.buildActivity(ActSp.class).setup().get();
        assertEquals("stored-unit", AdConfig.adViewColumn1);

        // Idling 2900 ms starts nothing, while 100 ms more, 3000 ms in total, starts FirstAct.
        // Together these pin the delay between those two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstAct.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theConfigAnswerReplacesTheRowAndAdConfig() {
        ActSp splash = Robolectric.buildActivity(ActSp.class).setup().get();
        new ResponseListener(splash).onResponse(config("first-unit"));
        // Two answers in a row leave one row, so each answer replaces the stored row instead of
        // adding another.
        new ResponseListener(splash).onResponse(config("second-unit"));
        assertEquals("second-unit", AdConfig.adViewColumn1);
        assertEquals("value48", AdConfig.adViewColumn48);
        assertEquals(1, DatabaseUtils.queryNumEntries(splash.dbHelper.getReadableDatabase(), "adview"));

        // Neither bad answer, the non-JSON text or the two-element array, touches the values or
        // the row count from the second answer.
        new ResponseListener(splash).onResponse("not json");
        new ResponseListener(splash).onResponse("[\"too\", \"short\"]");
        assertEquals("second-unit", AdConfig.adViewColumn1);
        assertEquals(1, DatabaseUtils.queryNumEntries(splash.dbHelper.getReadableDatabase(), "adview"));
    }

    @Test
    public void leavingTheSplashCancelsTheNextScreen() {
        // The splash is paused right after setup. Idling then runs 4 s, past the 3000 ms mark, so
        // any pending start would have fired.
        ActSp splash = Robolectric.buildActivity(ActSp.class).setup().pause().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}

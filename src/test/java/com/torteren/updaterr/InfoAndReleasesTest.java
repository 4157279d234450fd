/*
 * Robolectric tests for the phone info screen and the Android releases screens. They check the
 * number of info rows and the content of the first row, that back returns RESULT_OK, and that each
 * release button passes its position on to the release details screen.
 */
package com.torteren.updaterr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InfoAndReleasesTest {
    @Test
    public void phoneInfoShowsARowPerBuildProperty() {
        InfoAct info = Robolectric.buildActivity(InfoAct.class).setup().get();
        RecyclerView.Adapter adapter = ((RecyclerView) info.findViewById(R.id.my_recycler_view)).getAdapter();
        // One row for each of the 18 build properties listed.
        assertEquals(18, adapter.getItemCount());
        // Any ViewGroup will do as the parent, since the row is only inflated against it and not
        // attached.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(info), 0);
        adapter.onBindViewHolder(row, 0);
        // The first row is the MODEL name followed by the device's Build.MODEL value.
        assertEquals(Arrays.asList("MODEL", Build.MODEL), Apps.texts(row.itemView));

        info.findViewById(R.id.ivBack).performClick();
        // The back image sets RESULT_OK before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertTrue(info.isFinishing());
    }

    @Test
    public void aReleaseButtonOpensThatReleasesDetails() {
        DetailsVersion releases = Robolectric.buildActivity(DetailsVersion.class).setup().get();
        releases.findViewById(R.id.v10_0).performClick();
        Intent intent = shadowOf(releases).getNextStartedActivity();
        // The 10.0 button passes position 14, and the 1.5 button below passes 0.
        assertEquals(14, intent.getIntExtra("position", -1));

        // The details screen reads that position from the intent to pick the release's version,
        // name and date.
        Activity details = Robolectric.buildActivity(ActVersionUpgrade.class, intent).setup().get();
        assertEquals("Android 10.0", Apps.text(details, R.id.txt_ver));
        assertEquals("Android Q", Apps.text(details, R.id.txt_name));
        assertEquals("3 September 2019", Apps.text(details, R.id.txt_date));

        releases.findViewById(R.id.v1_5).performClick();
        assertEquals(0, shadowOf(releases).getNextStartedActivity().getIntExtra("position", -1));
    }
}

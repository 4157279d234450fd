/*
 * Shows a vertical list of name and value pairs read from android.os.Build, through an InfoAdapter
 * on a RecyclerView. onCreate colours the bars, loads a banner, builds the list once and attaches
 * the layout manager and adapter. The back icon goes to onBackPressed, which sets RESULT_OK before
 * finishing.
 */
package com.torteren.updaterr;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.ComponentActivity;

import helpers.BannerAdLoader;

import java.util.ArrayList;

/**
 * This class is used to get different phone info and show in recyclerView layout
 */

public class InfoAct extends ComponentActivity {

    public ArrayList<model.InfoItem> infoList;
    public RecyclerView recyclerView;
    public adapter.InfoAdapter infoAdapter;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.phoneinfo_act);

        RelativeLayout lyt_admob = findViewById(R.id.adMobView11);
        BannerAdLoader loader = new BannerAdLoader(InfoAct.this,lyt_admob);
        loader.load();

        // This empty list is replaced by builds below, so infoList ends up pointing to the same
        // list the adapter receives.
        infoList = new ArrayList<>();

        /* Collect the android build properties */

        ArrayList<model.InfoItem> builds = new ArrayList<>();
        builds.add(new model.InfoItem("MODEL", Build.MODEL));
        builds.add(new model.InfoItem("MANUFACTURER", Build.MANUFACTURER));
        builds.add(new model.InfoItem("RELEASE", Build.VERSION.RELEASE));
        builds.add(new model.InfoItem("PRODUCT", Build.PRODUCT));
        builds.add(new model.InfoItem("BRAND", Build.BRAND));
        builds.add(new model.InfoItem("SERIAL", Build.SERIAL));
        builds.add(new model.InfoItem("ID", Build.ID));
        builds.add(new model.InfoItem("SDK", Build.VERSION.SDK));
        builds.add(new model.InfoItem("TYPE", Build.TYPE));
        builds.add(new model.InfoItem("USER", Build.USER));
        // The BASE row shows the fixed text "1" rather than a Build field.
        builds.add(new model.InfoItem("BASE", "1"));
        builds.add(new model.InfoItem("HARDWARE", Build.HARDWARE));
        builds.add(new model.InfoItem("BOARD", Build.BOARD));
        builds.add(new model.InfoItem("HOST", Build.HOST));
        builds.add(new model.InfoItem("DISPLAY", Build.DISPLAY));
        builds.add(new model.InfoItem("TAGS", Build.TAGS));
        builds.add(new model.InfoItem("INCREMENTAL", Build.VERSION.INCREMENTAL));
        // Build.TIME is a long of milliseconds since the epoch. Adding "" turns it into its
        // decimal digits for display.
        builds.add(new model.InfoItem("TIME", Build.TIME + ""));

        infoList = builds;

        recyclerView = findViewById(R.id.my_recycler_view);
        backButton = findViewById(R.id.ivBack);

        // false keeps the items in normal top to bottom order.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(InfoAct.this, LinearLayoutManager.VERTICAL, false);
        // The adapter gets infoList as it stands here; the rows are built once per onCreate.
        infoAdapter = new adapter.InfoAdapter(InfoAct.this, infoList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(infoAdapter);

        backButton.setOnClickListener(new BackClickListener());
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK only reaches the caller if it started this screen with startActivityForResult.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * An inner class, so it can call the outer activity's onBackPressed; the back icon and the
     * system back key end this screen the same way.
     */
    public class BackClickListener implements View.OnClickListener {
        public void onClick(View view) {
            onBackPressed();
        }
    }
}

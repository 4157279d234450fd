package com.torteren.updaterr;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;

import helpers.BannerAdLoader;

/**
 * This class is used for Diff. versions details of an android
 */

@SuppressLint("NonConstantResourceId")
public class DetailsVersion extends ComponentActivity implements View.OnClickListener {
    /**
     * One button per release, fifteen in all, matching the fifteen entries of the arrays in
     * ActVersionUpgrade.
     */
    public Button new42, new44, new15, new16, new21, new22, new23, old30, old40, old50, old60, old70, old80, old90, old100;
    public Animation aniBounce;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window styling is applied before setContentView, as requestWindowFeature requires.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.version_details_act);

        RelativeLayout lyt_admob = findViewById(R.id.adMobView11);
        BannerAdLoader loader = new BannerAdLoader(DetailsVersion.this,lyt_admob);
        loader.load();

        /* Back click listener */
        View backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        /* Below code is used for bounce animation on click */
        aniBounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);

        /* Find the version buttons */
        new15 = findViewById(R.id.v1_5);
        new16 = findViewById(R.id.v1_6);
        new21 = findViewById(R.id.v2_1);
        new22 = findViewById(R.id.v2_2);
        new23 = findViewById(R.id.v2_3);
        old30 = findViewById(R.id.v3_0);
        old40 = findViewById(R.id.v4_0);
        new42 = findViewById(R.id.v4_2);
        new44 = findViewById(R.id.v4_4);
        old50 = findViewById(R.id.v5_0);
        old60 = findViewById(R.id.v6_0);
        old70 = findViewById(R.id.v7_0);
        old80 = findViewById(R.id.v8_0);
        old90 = findViewById(R.id.v9_0);
        old100 = findViewById(R.id.v10_0);


        /* Setting the click listeners on buttons */
        new15.setOnClickListener(this);
        new16.setOnClickListener(this);
        new21.setOnClickListener(this);
        new22.setOnClickListener(this);
        new23.setOnClickListener(this);
        old30.setOnClickListener(this);
        old40.setOnClickListener(this);
        new42.setOnClickListener(this);
        new44.setOnClickListener(this);
        old50.setOnClickListener(this);
        old60.setOnClickListener(this);
        old70.setOnClickListener(this);
        old80.setOnClickListener(this);
        old90.setOnClickListener(this);
        old100.setOnClickListener(this);

    }

    // Opens VersionUpgrade page and pass the value according to the version clicked to view its details
    public void openVersionUpgrade(String version_name, int i) {
        // The "position" extra is the value ActVersionUpgrade reads; the "version" extra is sent
        // as well, though that screen reads only "position".
        Intent versionupgrade = new Intent(getApplicationContext(), ActVersionUpgrade.class);
        versionupgrade.putExtra("version", version_name);
        versionupgrade.putExtra("position", i);
        startActivity(versionupgrade);
    }

    // Diff version details will open when clicked particular version button
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // n must equal the index of the release in the ActVersionUpgrade arrays: "1.5" maps to 0
        // and "10.0" to 14. Reordering those arrays means changing these numbers too.
        int n = 0;
        String v_name = "";

        switch (view.getId()) {
            case R.id.v1_5:
                v_name = "1.5";
                n = 0;
                new15.startAnimation(aniBounce);
                break;

            case R.id.v1_6:
                v_name = "1.6";
                n = 1;
                new16.startAnimation(aniBounce);
                break;

            case R.id.v2_1:
                v_name = "2.1";
                n = 2;
                new21.startAnimation(aniBounce);
                break;

            case R.id.v2_2:
                v_name = "2.2";
                n = 3;
                new22.startAnimation(aniBounce);
                break;

            case R.id.v2_3:
                v_name = "2.3";
                n = 4;
                new23.startAnimation(aniBounce);
                break;

            case R.id.v3_0:
                v_name = "3.0";
                n = 5;
                old30.startAnimation(aniBounce);
                break;

            case R.id.v4_0:
                v_name = "4.0";
                n = 6;
                old40.startAnimation(aniBounce);
                break;

            case R.id.v4_2:
                v_name = "4.2";
                n = 7;
                new42.startAnimation(aniBounce);
                break;

            case R.id.v4_4:
                v_name = "4.4";
                n = 8;
                new44.startAnimation(aniBounce);
                break;

            case R.id.v5_0:
                v_name = "5.0";
                n = 9;
                old50.startAnimation(aniBounce);
                break;

            case R.id.v6_0:
                v_name = "6.0";
                n = 10;
                old60.startAnimation(aniBounce);
                break;

            case R.id.v7_0:
                v_name = "7.0";
                n = 11;
                old70.startAnimation(aniBounce);
                break;

            case R.id.v8_0:
                v_name = "8.0";
                n = 12;
                old80.startAnimation(aniBounce);
                break;

            case R.id.v9_0:
                v_name = "9.0";
                n = 13;
                old90.startAnimation(aniBounce);
                break;

            case R.id.v10_0:
                v_name = "10.0";
                n = 14;
                old100.startAnimation(aniBounce);
                break;

            // Any other view id returns early, so no screen is opened with the default index 0.
            default:
                return;
        }
        // The bounce starts and the next screen opens at once; the animation is not awaited.
        openVersionUpgrade(v_name, n);
    }
}

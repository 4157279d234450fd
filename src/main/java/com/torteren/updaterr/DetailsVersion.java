/*
 * Lists fifteen Android releases as buttons and opens the matching detail screen. onCreate colours
 * the system bars, inflates the layout, loads a banner and one bounce animation. It then looks up
 * every button and registers this activity as their shared click listener. onClick maps the
 * clicked view's id to a version label and an array index and plays the bounce on that button. It
 * passes both values to openVersionUpgrade, which starts ActVersionUpgrade with them as intent
 * extras.
 */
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
     * One field per release button. Each is bound in onCreate and used again in onClick to start
     * the animation on the button that was tapped.
     */
    public Button button42, button44, button15, button16, button21, button22, button23, button30, button40, button50, button60, button70, button80, button90, button100;
    /**
     * A single Animation instance shared by all buttons. It is loaded in onCreate before any click
     * can arrive.
     */
    public Animation aniBounce;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        // Like the other screens, this must come before setContentView or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.version_details_act);

        RelativeLayout lyt_admob = findViewById(R.id.adMobView11);
        BannerAdLoader loader = new BannerAdLoader(DetailsVersion.this,lyt_admob);
        loader.load();

        /* Back click listener */
        View backButton = findViewById(R.id.ivBack);
        // The back icon goes through onBackPressed, so it behaves like the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        /* Below code is used for bounce animation on click */
        aniBounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);

        /* Find the version buttons */
        button15 = findViewById(R.id.v1_5);
        button16 = findViewById(R.id.v1_6);
        button21 = findViewById(R.id.v2_1);
        button22 = findViewById(R.id.v2_2);
        button23 = findViewById(R.id.v2_3);
        button30 = findViewById(R.id.v3_0);
        button40 = findViewById(R.id.v4_0);
        button42 = findViewById(R.id.v4_2);
        button44 = findViewById(R.id.v4_4);
        button50 = findViewById(R.id.v5_0);
        button60 = findViewById(R.id.v6_0);
        button70 = findViewById(R.id.v7_0);
        button80 = findViewById(R.id.v8_0);
        button90 = findViewById(R.id.v9_0);
        button100 = findViewById(R.id.v10_0);


        /* Setting the click listeners on buttons */
        button15.setOnClickListener(this);
        button16.setOnClickListener(this);
        button21.setOnClickListener(this);
        button22.setOnClickListener(this);
        button23.setOnClickListener(this);
        button30.setOnClickListener(this);
        button40.setOnClickListener(this);
        button42.setOnClickListener(this);
        button44.setOnClickListener(this);
        button50.setOnClickListener(this);
        button60.setOnClickListener(this);
        button70.setOnClickListener(this);
        button80.setOnClickListener(this);
        button90.setOnClickListener(this);
        button100.setOnClickListener(this);

    }

    // Opens VersionUpgrade page and pass the value according to the version clicked to view its details
    public void openVersionUpgrade(String version_name, int position) {
        // The extras go under the keys "version" and "position". The detail screen reads
        // "position" as an int to index its arrays, so it has to stay an int.
        Intent versionupgrade = new Intent(getApplicationContext(), ActVersionUpgrade.class);
        versionupgrade.putExtra("version", version_name);
        versionupgrade.putExtra("position", position);
        startActivity(versionupgrade);
    }

    // Diff version details will open when clicked particular version button
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // position must equal the index of the release in the ActVersionUpgrade arrays: "1.5" maps to 0
        // and "10.0" to 14. Reordering those arrays means changing these numbers too.
        int position = 0;
        // The empty label and index 0 are only starting values. Every matching case overwrites
        // both, and an unmatched id returns before they are used.
        String v_name = "";

        // Switching on R.id values needs them to be compile-time constants; the
        // NonConstantResourceId suppression silences the lint warning about that.
        switch (view.getId()) {
            case R.id.v1_5:
                v_name = "1.5";
                position = 0;
                // startAnimation does not wait for the animation to finish. The bounce therefore
                // runs while the detail screen is being launched right after the switch.
                button15.startAnimation(aniBounce);
                break;

            case R.id.v1_6:
                v_name = "1.6";
                position = 1;
                button16.startAnimation(aniBounce);
                break;

            case R.id.v2_1:
                v_name = "2.1";
                position = 2;
                button21.startAnimation(aniBounce);
                break;

            case R.id.v2_2:
                v_name = "2.2";
                position = 3;
                button22.startAnimation(aniBounce);
                break;

            case R.id.v2_3:
                v_name = "2.3";
                position = 4;
                button23.startAnimation(aniBounce);
                break;

            case R.id.v3_0:
                v_name = "3.0";
                position = 5;
                button30.startAnimation(aniBounce);
                break;

            case R.id.v4_0:
                v_name = "4.0";
                position = 6;
                button40.startAnimation(aniBounce);
                break;

            case R.id.v4_2:
                v_name = "4.2";
                position = 7;
                button42.startAnimation(aniBounce);
                break;

            case R.id.v4_4:
                v_name = "4.4";
                position = 8;
                button44.startAnimation(aniBounce);
                break;

            case R.id.v5_0:
                v_name = "5.0";
                position = 9;
                button50.startAnimation(aniBounce);
                break;

            case R.id.v6_0:
                v_name = "6.0";
                position = 10;
                button60.startAnimation(aniBounce);
                break;

            case R.id.v7_0:
                v_name = "7.0";
                position = 11;
                button70.startAnimation(aniBounce);
                break;

            case R.id.v8_0:
                v_name = "8.0";
                position = 12;
                button80.startAnimation(aniBounce);
                break;

            case R.id.v9_0:
                v_name = "9.0";
                position = 13;
                button90.startAnimation(aniBounce);
                break;

            case R.id.v10_0:
                v_name = "10.0";
                position = 14;
                button100.startAnimation(aniBounce);
                break;

            // A click from any other view returns here without opening a screen.
            default:
                return;
        }
        // For example, tapping v6_0 arrives here with "6.0" and 10, and the detail screen then
        // shows entry 10 of its arrays.
        openVersionUpgrade(v_name, position);
    }
}

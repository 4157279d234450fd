/*
 * Main menu screen: it colors the system bars, loads a banner ad into its ad container and wires
 * each menu row to a destination. The installed, system and scan rows first set two static pending
 * flags to record which list was picked. The installed, system and all-versions rows launch
 * through an AppActivityHelper, while scan and info are started for a result with request code
 * 100. The OS update row opens the device-info settings page, and the share row opens a chooser
 * with a link to this app.
 */
package com.torteren.updaterr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torteren.updaterr.installed.ActAppUpdater;
import com.torteren.updaterr.scan.ActScanApps;
import com.torteren.updaterr.system.ActSystemApp;

import helpers.BannerAdLoader;
import helpers.AppActivityHelper;

public class ActMain extends Activity {
	/**
	 * Static and public, so both flags outlive this activity instance and are shared by every
	 * instance; each app-list click below writes both, leaving at most one of them true.
	 */
	public static Boolean systemPending = Boolean.valueOf(false);
	public static Boolean scanPending = Boolean.valueOf(false);
    public LinearLayout allVersionButton;
    public LinearLayout installAppButton;
    public AppActivityHelper navigator;
    public LinearLayout osUpdateButton;
    public LinearLayout systemAppButton;
    public LinearLayout infoButton;
    public LinearLayout shareButton;
    public LinearLayout scanAppButton;


    /**
     * Only request code 100 with RESULT_OK is forwarded as this activity's own OK result.
     * Both the scan and info screens use request code 100.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
    }

    public void onBackPressed() {
        super.onBackPressed();

    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
		Window window = getWindow();
        // This flag allows the status and navigation bar colors below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
		window.setNavigationBarColor(this.getResources().getColor(R.color.colorPrimary));
        // Window features must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main_activity);
		// The cast requires adMobView11 in main_activity to be a RelativeLayout, otherwise a
		// ClassCastException is thrown here.
		RelativeLayout adMobView = (RelativeLayout) findViewById(R.id.adMobView11);
		new BannerAdLoader(this, adMobView).load();
        // Created after the layout is set but before any row is wired, so the click handlers that
        // use it never see null.
        this.navigator = new AppActivityHelper(this);
        findViewById(R.id.lin_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Routes the on-screen back arrow through onBackPressed, so it behaves exactly
                // like the hardware back key.
                ActMain.this.onBackPressed();
            }
        });
        // Each cast requires the view with that id in main_activity to be a LinearLayout,
        // otherwise a ClassCastException is thrown here.
        this.allVersionButton = (LinearLayout) findViewById(R.id.allversion);
        this.installAppButton = (LinearLayout) findViewById(R.id.installapp);
        this.systemAppButton = (LinearLayout) findViewById(R.id.systemapp);
        this.scanAppButton = (LinearLayout)findViewById(R.id.scanapp);
        this.osUpdateButton = (LinearLayout) findViewById(R.id.osupdate);
        this.infoButton = (LinearLayout) findViewById(R.id.info);
		this.shareButton = (LinearLayout)findViewById(R.id.share);


        this.installAppButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Chained assignment clears both flags before the installed-apps screen opens.
                systemPending = scanPending = Boolean.valueOf(false);
                ActMain.this.navigator.launch(new Intent(ActMain.this, ActAppUpdater.class));
            }
        });
        this.systemAppButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
				systemPending = Boolean.valueOf(true);
				scanPending = Boolean.valueOf(false);
                ActMain.this.navigator.launch(new Intent(ActMain.this, ActSystemApp.class));
            }
        });
        this.scanAppButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
				systemPending = Boolean.valueOf(false);
				scanPending = Boolean.valueOf(true);
                // Unlike the other list rows, this one bypasses the navigator so that the scan
                // screen's result comes back to this activity.
                ActMain.this.startActivityForResult(new Intent(ActMain.this, ActScanApps.class), 100);
            }
        });
        this.osUpdateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens the system device-info settings page by its action string rather than a
                // screen of this app.
                ActMain.this.startActivity(new Intent("android.settings.DEVICE_INFO_SETTINGS"));
            }
        });
        this.infoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActMain.this.startActivityForResult(new Intent(ActMain.this, InfoAct.class), 100);
            }
        });

        this.allVersionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActMain.this.navigator.launch(new Intent(ActMain.this, DetailsVersion.class));
            }
        });
		this.shareButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					// The link is this app's own store page, built from its package name.
					intent.putExtra(android.content.Intent.EXTRA_TEXT,
									"Phone Update (Open it in Google Play Store to Download the Application) \n" +
									"https://play.google.com/store/apps/details?id=" + getPackageName());
					intent.setType("text/plain");
					// createChooser shows the app picker with this title each time instead of
					// using a remembered default.
					startActivity(Intent.createChooser(intent, "Share via"));
				}
			});



    }
}

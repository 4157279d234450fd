/*
 * Shows one selected app's icon, name, package and installed version. It then looks up the version
 * on the app's Play store page and sets the status line and update button from the comparison.
 * onCreate fills the views from SelectedApp.selected and starts VersionCheckTask. That task shows
 * a modal dialog, scrapes the page off the UI thread, and returns either a version string or the
 * sentinel "App not found". Its onPostExecute closes the dialog and picks a branch from that
 * result. The store, open and uninstall buttons work at once; the update button and the status
 * text's click are wired only after a differing version is reported.
 */
package com.torteren.updaterr.system;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import b4.LoadingDialog;

import com.andexert.library.RippleView;
import com.torteren.updaterr.R;

import g4.SelectedApp;

import helpers.BannerAdLoader;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.Iterator;

public class ActSystemAppDetails extends Activity {

    public RippleView updateButton, storeButton, openButton, uninstallButton;
    public TextView versionStatusText, updateStatusText, versionText, packageNameText, appNameText, subtitleText;
    /**
     * The last fetched store page. It is written from the background thread by VersionCheckTask.
     */
    public Document document;
    /**
     * Written only by doInBackground, which also returns it.
     */
    public String latestVersion;
    public ImageView appIcon;
    /**
     * Passed with the uninstall request; onActivityResult receives it back but does nothing beyond
     * the default handling.
     */
    public int requestCode = 1;
    public LoadingDialog loadingDialog;

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_display);
        // Get the ads
        RelativeLayout bannerContainer = (RelativeLayout) findViewById(R.id.adMobView11);
        new BannerAdLoader(ActSystemAppDetails.this, bannerContainer).load();
        appIcon = (ImageView) findViewById(R.id.image);
        appNameText = (TextView) findViewById(R.id.app_name);
        subtitleText = (TextView) findViewById(R.id.app_name2);
        versionText = (TextView) findViewById(R.id.title);
        packageNameText = (TextView) findViewById(R.id.tvPackageName);
        versionStatusText = (TextView) findViewById(R.id.download4);

        updateButton = (RippleView) findViewById(R.id.check_view1);
        updateStatusText = (TextView) findViewById(R.id.download1);

        storeButton = (RippleView) findViewById(R.id.check_view2);

        openButton = (RippleView) findViewById(R.id.check_view3);

        uninstallButton = (RippleView) findViewById(R.id.check_view4);
        CardView uninstallCard = (CardView) findViewById(R.id.card_view_uninstall);
        // The card is hidden, yet the uninstall listener is still attached further down.
        uninstallCard.setVisibility(View.GONE);
        ImageView backButton = (ImageView) findViewById(R.id.ivBack);
        backButton.setOnClickListener(new DetailsBackListener());
        PackageManager packageManager = getPackageManager();
        // SelectedApp.selected must be set before this screen starts; every handler here reads it.
        Drawable icon = packageManager.getApplicationIcon(SelectedApp.selected.applicationInfo);
        String appName = packageManager.getApplicationLabel(SelectedApp.selected.applicationInfo).toString();
        appIcon.setImageDrawable(icon);
        appNameText.setText(appName);
        // Both name views show the same label.
        subtitleText.setText(appName);
        packageNameText.setText(SelectedApp.selected.applicationInfo.packageName);
        // Shows the installed versionName; onPostExecute compares the store text against this same
        // value.
        versionText.setText(new StringBuilder("Current Version : ").append(SelectedApp.selected.versionName).toString());
        // For the store app itself, the Play services package is checked instead.
        if (SelectedApp.selected.applicationInfo.packageName.equalsIgnoreCase("com.android.vending")) {
            // The task takes the package to look up as its only argument.
            new VersionCheckTask().execute(new String[]{"com.google.android.gms"});
        } else {
            new VersionCheckTask().execute(new String[]{SelectedApp.selected.applicationInfo.packageName});
        }
        storeButton.setOnClickListener(new MarketClickListener());
        openButton.setOnClickListener(new LaunchClickListener());
        uninstallButton.setOnClickListener(new UninstallClickListener());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A check still running leaves its dialog showing; it goes with the screen.
        loadingDialog.dismiss();
    }

    public class DetailsBackListener implements View.OnClickListener {
        public void onClick(View view) {
            onBackPressed();
        }

    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action bar's up button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Opens the store listing through a market: URI. If no activity handles that scheme, it falls
     * back to the web listing URL.
     */
    public class MarketClickListener implements View.OnClickListener {
        public void onClick(View view) {
            try {
                String packageName = SelectedApp.selected.applicationInfo.packageName;
                ActSystemAppDetails.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                ActSystemAppDetails.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=").append(SelectedApp.selected.applicationInfo.packageName).toString())));
            }
        }
    }

    public class LaunchClickListener implements View.OnClickListener {
        public void onClick(View view) {
            // Null for a package with no launcher activity, which has nothing to open.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(SelectedApp.selected.applicationInfo.packageName);
            if (launchIntent != null) {
                ActSystemAppDetails.this.startActivity(launchIntent);
                // The slide pair replaces the default transition into the launched app.
                ActSystemAppDetails.this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }

        }
    }

    /**
     * Asks the system uninstaller to remove the selected package. EXTRA_RETURN_RESULT asks it to
     * report the outcome back under requestCode.
     */
    public class UninstallClickListener implements View.OnClickListener {
        public void onClick(View view) {
            Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE");
            intent.setData(Uri.parse(new StringBuilder("package:").append(SelectedApp.selected.applicationInfo.packageName).toString()));
            intent.putExtra("android.intent.extra.RETURN_RESULT", true);
            ActSystemAppDetails.this.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * One version check per instance; onCreate starts a single one. The returned string drives
     * every branch of onPostExecute.
     */
    public class VersionCheckTask extends AsyncTask<String, Void, String> {
        /**
         * Inner HTML of every div on the page, in document order. This puts the "Current Version"
         * label and the div that follows it at neighbouring indexes.
         */
        public ArrayList<String> itemsList = new ArrayList();
        public String packageName;
        /**
         * Replaced with the selected package when UpdateClickListener takes its non-store branch.
         */
        public String targetPackage = "com.google.android.gms";

        public void onPreExecute() {
            super.onPreExecute();
            LoadingDialog loadingDialog = new LoadingDialog(ActSystemAppDetails.this);
            loadingDialog.setStyle(LoadingDialog.STYLE_HORIZONTAL);
            loadingDialog.setTitle("Please wait");
            loadingDialog.setMessage("Checking...");
            loadingDialog.setCancelable(false);
            loadingDialog.animationSpeed = 2;
            loadingDialog.setDimAmount(0.5f);
            loadingDialog.show();
            // Kept on the activity so onPostExecute and onDestroy dismiss this same dialog.
            ActSystemAppDetails.this.loadingDialog = loadingDialog;
        }

        /**
         * Returns the text of the div right after the first div whose inner HTML is exactly
         * "Current Version", with the span markup removed; any failure, including no such div,
         * yields the sentinel "App not found".
         */
        public String doInBackground(String... strArr) {
            try {

                packageName = strArr[0];
                // Unlike the scan screen's request, this one sets no timeout, user agent or
                // language, so the page arrives in whatever form a default request receives.
                document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + packageName).get();
                Iterator<Element> it = document.select("div").iterator();
                while (it.hasNext()) {
                    itemsList.add(it.next().html());
                }
                if (!itemsList.contains("Current Version")) {
                    throw new IllegalStateException("No Current Version on the store page");
                }
                // Example: divs ["Current Version", "<span class=\"htlgb\">1.2.3</span>"] yield
                // index 0 + 1 and, after the two replaces, "1.2.3". If the label is the last div,
                // get throws and the catch returns the sentinel.
                latestVersion = itemsList.get(itemsList.indexOf("Current Version") + 1);
                // Every closing span is removed, but an opening span is removed only when it has
                // exactly this class attribute; any other markup stays in the result.
                latestVersion = latestVersion.replace("</span>", "");
                latestVersion = latestVersion.replace("<span class=\"htlgb\">", "");
            } catch (Exception e) {
                e.printStackTrace();
                // onPostExecute recognises this exact text and shows the app as unpublished
                // instead of offering an update.
                latestVersion = "App not found";
            }
            return latestVersion;
        }

        @SuppressLint("WrongConstant")
        public void onPostExecute(String storeVersion) {
            super.onPostExecute(storeVersion);
            // Dismissed before branching, so the dialog closes whatever the result.
            loadingDialog.dismiss();
            // Comparison ignores case; an empty or missing installed versionName falls through both
            // branches and leaves the default views.
            if (storeVersion.equalsIgnoreCase(SelectedApp.selected.versionName)) {
                // Equal versions turn the status green; no update listeners are attached.
                ActSystemAppDetails.this.versionStatusText.setText("Latest Version Installed");
                ActSystemAppDetails.this.updateStatusText.setText("App is Up to date");
                ActSystemAppDetails.this.updateStatusText.setBackgroundDrawable(ActSystemAppDetails.this.getResources().getDrawable(R.drawable.green_bg));
            } else if (!storeVersion.equalsIgnoreCase(SelectedApp.selected.versionName) && !TextUtils.isEmpty(SelectedApp.selected.versionName)) {
                // Tested before the general case, so a failed lookup shows "App is Unpublished" in
                // red rather than "Update Available". Example: installed "5.0" with result "App
                // not found" lands here.
                if (storeVersion.equalsIgnoreCase("App not found")) {
                    ActSystemAppDetails.this.versionStatusText.setVisibility(View.VISIBLE);
                    ActSystemAppDetails.this.versionStatusText.setText("App package not found on playstore");
                    ActSystemAppDetails.this.updateStatusText.setText("App is Unpublished");
                    ActSystemAppDetails.this.updateStatusText.setBackgroundDrawable(ActSystemAppDetails.this.getResources().getDrawable(R.drawable.red_bg));
                } else if (storeVersion.equalsIgnoreCase("Varies with device")) {
                    // A store page giving no single version shows blue "Check Update". Only the
                    // status text opens the listing; the update button gets no listener.
                    ActSystemAppDetails.this.versionStatusText.setVisibility(View.VISIBLE);
                    ActSystemAppDetails.this.versionStatusText.setText(new StringBuilder("( New Version : ").append(storeVersion).append(" )").toString());
                    ActSystemAppDetails.this.updateStatusText.setText("Check Update");
                    ActSystemAppDetails.this.updateStatusText.setOnClickListener(new MarketClickListener());
                    ActSystemAppDetails.this.updateStatusText.setBackgroundDrawable(ActSystemAppDetails.this.getResources().getDrawable(R.drawable.blue_bg));
                } else if (storeVersion.equalsIgnoreCase("Varies with device")) {
                    ActSystemAppDetails.this.versionStatusText.setVisibility(View.VISIBLE);
                    ActSystemAppDetails.this.versionStatusText.setText(new StringBuilder("( New Version : ").append(storeVersion).append(" )").toString());
                    ActSystemAppDetails.this.updateStatusText.setText("Update Available");
                    ActSystemAppDetails.this.updateStatusText.setBackgroundDrawable(ActSystemAppDetails.this.getResources().getDrawable(R.drawable.yellow_bg));
                    ActSystemAppDetails.this.updateStatusText.setOnClickListener(new MarketClickListener());
                    ActSystemAppDetails.this.updateButton.setOnClickListener(new UpdateClickListener());
                } else {
                    // Any other differing text lands here, including a store version lower than
                    // the installed one. Example: installed "1.2" and store "1.3" show "( New
                    // Version : 1.3 )" with a red "Update Available". After that, both the status
                    // text and the update button open the store.
                    ActSystemAppDetails.this.versionStatusText.setVisibility(View.VISIBLE);
                    ActSystemAppDetails.this.versionStatusText.setText(new StringBuilder("( New Version : ").append(storeVersion).append(" )").toString());
                    ActSystemAppDetails.this.updateStatusText.setText("Update Available");
                    ActSystemAppDetails.this.updateStatusText.setOnClickListener(new MarketClickListener());
                    ActSystemAppDetails.this.updateStatusText.setBackgroundDrawable(ActSystemAppDetails.this.getResources().getDrawable(R.drawable.red_bg));
                    ActSystemAppDetails.this.updateButton.setOnClickListener(new UpdateClickListener());
                }
            }
        }

        /**
         * Uses the same substitute package onCreate checked when the selected app is the store
         * app, and the selected package otherwise. Both branches try the market: URI first and
         * fall back to the web listing URL.
         */
        public class UpdateClickListener implements View.OnClickListener {
            public void onClick(View view) {
                if (SelectedApp.selected.applicationInfo.packageName.equalsIgnoreCase("com.android.vending")) {
                    try {
                        ActSystemAppDetails.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.gms")));
                        // Runs only if the market intent started, because a failure throws out of
                        // startActivity before this line.
                        ActSystemAppDetails.this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

                    } catch (ActivityNotFoundException e) {
                        ActSystemAppDetails.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")));
                    }
                } else {
                    targetPackage = SelectedApp.selected.applicationInfo.packageName;
                    try {
                        ActSystemAppDetails.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + targetPackage)));
                        ActSystemAppDetails.this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    } catch (ActivityNotFoundException e2) {
                        ActSystemAppDetails.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=").append(targetPackage).toString())));
                    }
                }
            }
        }
    }
}

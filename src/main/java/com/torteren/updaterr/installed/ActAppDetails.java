/*
 * Shows one installed app, taken from the shared SelectedApp.selected, with its icon, label,
 * package name and installed version, and compares that version with the one read from its store
 * web page. onCreate fills the views and starts VersionCheckTask. The task's onPreExecute shows a
 * blocking dialog, doInBackground fetches and parses the page off the main thread, and
 * onPostExecute dismisses the dialog and picks a status text, colour and click actions. The store,
 * open and uninstall buttons get their listeners at once; the update button gets one only when a
 * differing version is found. The listeners read SelectedApp.selected when clicked, so they use
 * whatever app is selected at that moment.
 */
package com.torteren.updaterr.installed;

import android.annotation.SuppressLint;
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
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.andexert.library.RippleView;
import com.torteren.updaterr.R;

import b4.LoadingDialog;
import g4.SelectedApp;
import helpers.BannerAdLoader;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

public class ActAppDetails extends ComponentActivity {

    public ImageView iconView;
    public TextView appNameView, appNameSubtitleView;
    public TextView titleView, packageNameView, updateStatusView, versionStatusView;
    public LoadingDialog loadingDialog;
    public RippleView uninstallButton, updateButton, openButton, storeButton;
    /**
     * Set by doInBackground on the background thread and returned from it; onPostExecute works on
     * the returned value through a local of the same name.
     */
    public String latestVersion;

    /**
     * Finishes directly rather than running the default back handling, so the back arrow, the
     * toolbar home item and the system back key all just close this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Drawing the system bar backgrounds is what lets the two colour calls below take effect.
        window.addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        // Requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_display);



        RelativeLayout adContainer = (RelativeLayout) this.findViewById(R.id.adMobView11);
        BannerAdLoader bannerAdLoader = new BannerAdLoader(this, adContainer);
        bannerAdLoader.load();

        iconView = this.findViewById(R.id.image);
        appNameView = this.findViewById(R.id.app_name);
        appNameSubtitleView = this.findViewById(R.id.app_name2);
        titleView = this.findViewById(R.id.title);
        packageNameView = this.findViewById(R.id.tvPackageName);
        versionStatusView = this.findViewById(R.id.download4);
        updateButton = this.findViewById(R.id.check_view1);
        updateStatusView = this.findViewById(R.id.download1);
        storeButton = this.findViewById(R.id.check_view2);
        openButton = this.findViewById(R.id.check_view3);
        uninstallButton = this.findViewById(R.id.check_view4);
        ImageView backButton = this.findViewById(R.id.ivBack);

        Drawable appIcon;
        String name;

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // SelectedApp.selected must be set before this screen starts: its applicationInfo supplies
        // the icon, label and package name, and its versionName supplies the installed version
        // that is shown here and compared later.
        PackageManager pm = this.getPackageManager();
        appIcon = pm.getApplicationIcon(SelectedApp.selected.applicationInfo);
        name = pm.getApplicationLabel(SelectedApp.selected.applicationInfo).toString();
        iconView.setImageDrawable(appIcon);
        appNameView.setText(name);
        appNameSubtitleView.setText(name);
        packageNameView.setText(SelectedApp.selected.applicationInfo.packageName);
        // Gives e.g. "Current Version : 2.3.1"; a null versionName is appended as the text "null".
        titleView.setText(new StringBuilder("Current Version : ").append(SelectedApp.selected.versionName).toString());
        storeButton.setOnClickListener(new StoreLinkListener());
        openButton.setOnClickListener(new LaunchAppListener());
        uninstallButton.setOnClickListener(new UninstallClickListener());
        // For the store app the version is looked up under the services package instead.
        // UpdateClickListener makes the same swap when it opens the store.
        if (SelectedApp.selected.applicationInfo.packageName.equalsIgnoreCase("com.android.vending")) {
            new VersionCheckTask().execute(new String[]{"com.google.android.gms"});
        } else
            new VersionCheckTask().execute(new String[]{SelectedApp.selected.applicationInfo.packageName});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A check still running leaves its dialog showing; it goes with the screen.
        this.loadingDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Raw AsyncTask: its single String argument is a package id, and its result is the version
     * text, or "App not found", returned as an Object that onPostExecute casts back to String.
     */
    public class VersionCheckTask extends AsyncTask {
        /**
         * Starts as the services package. UpdateClickListener overwrites it for any other app, and
         * its web fallback reads it back.
         */
        String packageName;
        /**
         * Filled during the one run of this task; an AsyncTask instance can execute only once, so
         * no earlier page is ever mixed in.
         */
        ArrayList<String> htmlLines;


        public VersionCheckTask() {
            this.packageName = "com.google.android.gms";
            this.htmlLines = new ArrayList<>();
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            LoadingDialog dialog = new LoadingDialog(ActAppDetails.this);
            dialog.setStyle(LoadingDialog.STYLE_HORIZONTAL);
            dialog.setTitle("Please wait");
            dialog.setMessage("Checking...");
            dialog.setCancelable(false);
            dialog.shapeCornerRadius = 2;
            dialog.setDimAmount(0.5f);
            dialog.show();
            ActAppDetails.this.loadingDialog = dialog;
        }

        @Override
        public Object doInBackground(Object[] params) {
            // execute passes its varargs as a String[], so this cast holds for both calls in
            // onCreate.
            String[] param = (String[]) params;
            try {
                String requestedPackage = param[0];
                // Each div's inner HTML, in page order; the div after "Current Version" holds the
                // store version. A page that cannot be fetched, or has no such div, falls back to
                // "App not found".
                for (Element div : Jsoup.connect("https://play.google.com/store/apps/details?id=" + requestedPackage).get().select("div")) {
                    htmlLines.add(div.html());
                }
                // indexOf needs an exact, case-sensitive match with a whole div's inner HTML, so a
                // label wrapped in further markup is not found.
                int i = this.htmlLines.indexOf("Current Version");
                if (i < 0) {
                    throw new IllegalStateException("No Current Version on the store page");
                }
                // If the label is the last div, i + 1 is past the end; the
                // IndexOutOfBoundsException is caught below like any other failure.
                latestVersion = htmlLines.get(i + 1);
                // Only the span wrapper is stripped, e.g. a span of that class around 1.2.3
                // becomes 1.2.3; any other markup stays in the text.
                latestVersion = latestVersion.replace("</span>", "");
                latestVersion = latestVersion.replace("<span class=\"htlgb\">", "");
            } catch (Exception e) {
                e.printStackTrace();
                // onPostExecute tests for this exact text, so the two strings must stay the same.
                latestVersion = "App not found";
            } return latestVersion;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(Object obj) {
            // Shadows the field; both hold the same text, since doInBackground returns the field.
            String latestVersion  = (String) obj;
            super.onPostExecute(latestVersion);
            // The dialog goes before any branch, so it closes even when no branch matches.
            ActAppDetails.this.loadingDialog.dismiss();
            // The match ignores case; equal strings mean up to date and no update action is
            // attached. An empty or missing installed versionName falls through both branches.
            if (latestVersion.equalsIgnoreCase(SelectedApp.selected.versionName)) {
                ActAppDetails.this.versionStatusView.setText("Latest Version Installed");
                updateStatusView.setText("App is Up to date");
                updateStatusView.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_bg));
            } else if (!latestVersion.equalsIgnoreCase(SelectedApp.selected.versionName) && !TextUtils.isEmpty(SelectedApp.selected.versionName)) {
                // The fetch-failure sentinel: shown in red, and the update button keeps no
                // listener.
                if (latestVersion.equalsIgnoreCase("App not found")) {
                    ActAppDetails.this.versionStatusView.setVisibility(View.VISIBLE);
                    ActAppDetails.this.versionStatusView.setText("App package not found on playstore");
                    updateStatusView.setText("App is Unpublished");
                    updateStatusView.setBackgroundDrawable(getResources().getDrawable(R.drawable.red_bg));
                } else if (latestVersion.equalsIgnoreCase("Varies with device")) {
                    ActAppDetails.this.versionStatusView.setVisibility(View.VISIBLE);
                    ActAppDetails.this.versionStatusView.setText("( New Version : " + latestVersion + " )");
                    updateStatusView.setText("Check Update");
                    updateStatusView.setOnClickListener(new StoreLinkListener());
                    updateStatusView.setBackgroundDrawable(getResources().getDrawable(R.drawable.blue_bg));
                } else {
                    if (latestVersion.equalsIgnoreCase("Varies with device")) {
                        ActAppDetails.this.versionStatusView.setVisibility(View.VISIBLE);
                        ActAppDetails.this.versionStatusView.setText("( New Version : " + latestVersion + " )");
                        updateStatusView.setText("Update Available");
                        updateStatusView.setBackgroundDrawable(getResources().getDrawable(R.drawable.yellow_bg));
                        updateStatusView.setOnClickListener(new StoreLinkListener());
                        ActAppDetails.this.updateButton.setOnClickListener(new UpdateClickListener());
                        return;
                    }
                    // Any other differing text, e.g. store "2.0" against installed "1.9", shows "(
                    // New Version : 2.0 )" on an orange badge, and both the badge and the update
                    // button then open the store.
                    ActAppDetails.this.versionStatusView.setVisibility(View.VISIBLE);
                    ActAppDetails.this.versionStatusView.setText("( New Version : " + latestVersion + " )");
                    updateStatusView.setText("Update Available");
                    updateStatusView.setOnClickListener(new StoreLinkListener());
                    updateStatusView.setBackgroundDrawable(getResources().getDrawable(R.drawable.orange_bg));
                    ActAppDetails.this.updateButton.setOnClickListener(new UpdateClickListener());
                }
            }
        }

        /**
         * Opens the store listing through the market: scheme and falls back to the web page when
         * no app handles that scheme. For the store app it opens the services package, matching
         * the package the version check used.
         */
        public class UpdateClickListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                if (SelectedApp.selected.applicationInfo.packageName.equalsIgnoreCase("com.android.vending")) {
                    try {
                        ActAppDetails.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.google.android.gms")));
                        ActAppDetails.this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    } catch (ActivityNotFoundException e) {
                        ActAppDetails.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.google.android.gms")));
                    }
                } else {
                    // Stored on the enclosing task so that the web fallback, which reads
                    // VersionCheckTask.this.packageName, uses the same id.
                    packageName = SelectedApp.selected.applicationInfo.packageName;
                    try {
                        ActAppDetails.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        ActAppDetails.this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    } catch (ActivityNotFoundException e) {
                        ActAppDetails.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=").append(VersionCheckTask.this.packageName).toString())));
                    }
                }
            }

        }
    }

    public class UninstallClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // ACTION_DELETE with a package: URI asks the system to uninstall that package; the
            // user confirms on the system screen.
            Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse(new StringBuilder("package:").append(SelectedApp.selected.applicationInfo.packageName).toString()));
            ActAppDetails.this.startActivity(intent);
        }
    }

    public class LaunchAppListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // getLaunchIntentForPackage returns null for a package with no launcher activity, which
            // has nothing to open.
            Intent launchIntent = ActAppDetails.this.getPackageManager().getLaunchIntentForPackage(SelectedApp.selected.applicationInfo.packageName);
            if (launchIntent != null) {
                ActAppDetails.this.startActivity(launchIntent);
                ActAppDetails.this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
        }
    }

    /**
     * Unlike UpdateClickListener, this always uses the selected app's own package, even for the
     * store app, and adds no transition animation.
     */
    public class StoreLinkListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            try {
                ActAppDetails.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SelectedApp.selected.applicationInfo.packageName)));
            } catch (ActivityNotFoundException e) {
                ActAppDetails.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("https://play.google.com/store/apps/details?id=").append(SelectedApp.selected.applicationInfo.packageName).toString())));
            }
        }
    }
}

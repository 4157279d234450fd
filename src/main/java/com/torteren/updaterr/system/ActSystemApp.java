/*
 * Lists the installed system apps that have received updates, leaving out this app itself, sorted
 * by display name. The loading dialog blocks the screen meanwhile. LoadAppsTask does the slow work
 * on a background thread: it collects package names, looks up each PackageInfo, sorts them, wraps
 * each in an AppItem and builds the AppListAdapter. Its onPostExecute then attaches the adapter
 * and closes the dialog on the UI thread. packageInfos and appItems are static, so they outlive
 * the activity and are replaced on each load.
 */
package com.torteren.updaterr.system;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b4.LoadingDialog;

import com.torteren.updaterr.R;

import f4.AppListAdapter;

import g4.AppItem;

import helpers.AppActivityHelper;
import helpers.BannerAdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class ActSystemApp extends Activity {
    public TextView titleText;
    public ImageView backButton;
    public static ArrayList<PackageInfo> packageInfos;
    public static ArrayList<AppItem> appItems;
    /**
     * Built off the UI thread in doInBackground. It is attached to listView only in onPostExecute.
     */
    public AppListAdapter adapter;
    public ListView listView;
    /**
     * Set in onPreExecute, so it stays null until the load task has started.
     */
    public LoadingDialog loadingDialog;
    public AppActivityHelper activityHelper;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called right after super finishes the activity, so this slide pair replaces the default
        // exit animation.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update_list_act);
        activityHelper = new AppActivityHelper(this);
        RelativeLayout bannerContainer = (RelativeLayout) findViewById(R.id.adMobView11);
        new BannerAdLoader(this, bannerContainer).load();
        titleText = (TextView) findViewById(R.id.tvTitle);
        backButton=(ImageView)findViewById(R.id.ivBack);
        TextView countText = (TextView) findViewById(R.id.tvNo);
        titleText.setText("System Apps");
        backButton.setOnClickListener(new BackButtonListener());
        listView = (ListView) findViewById(R.id.listview);
        // The list stays empty until onPostExecute attaches the adapter.
        new LoadAppsTask().execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A load still running leaves its dialog showing; it goes with the screen.
        loadingDialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up button behaves the same as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public class BackButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadAppsTask extends AsyncTask<Void, Void, Void> {
        public void onPreExecute() {
            super.onPreExecute();
            LoadingDialog loadingDialog = new LoadingDialog(ActSystemApp.this);
            loadingDialog.setStyle(LoadingDialog.STYLE_HORIZONTAL);
            loadingDialog.setTitle("Please wait");
            loadingDialog.setMessage("Scanning...");
            // Not cancelable, so the user cannot dismiss it mid-load; onPostExecute closes it.
            loadingDialog.setCancelable(false);
            loadingDialog.animationSpeed = 2;
            loadingDialog.setDimAmount(0.5f);
            loadingDialog.show();
            // Kept on the activity so onPostExecute and onDestroy dismiss this same dialog.
            ActSystemApp.this.loadingDialog = loadingDialog;
        }

        @SuppressLint("WrongConstant")
        public Void doInBackground(Void... voidArr) {
            // Replaced on every run, so the results of an earlier load are dropped rather than
            // appended to.
            packageInfos = new ArrayList();
            PackageManager packageManager = ActSystemApp.this.getPackageManager();
            Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            packageManager.queryIntentActivities(intent, 0);
            HashSet<String> packageNames = new HashSet<>(0);
            // Keeps only apps with FLAG_UPDATED_SYSTEM_APP set, meaning preinstalled system apps
            // replaced by an update, and skips this app's own package.
            for (ApplicationInfo applicationInfo : ActSystemApp.this.getPackageManager().getInstalledApplications(0)) {
                // The set removes duplicate package names before their info is looked up.
                if ((applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) > 0 && !applicationInfo.packageName.equalsIgnoreCase(ActSystemApp.this.getPackageName())) {
                    packageNames.add(applicationInfo.packageName);
                }
            }
            for (String packageName : packageNames) {
                try {
                    // A package removed since the listing throws NameNotFoundException and is
                    // skipped.
                    packageInfos.add(packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES));
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
            // Sorts by each app's display label resolved through the package manager, so the list
            // reads by app name rather than by package name.
            Collections.sort(packageInfos, new AppNameComparator(this, new PackageItemInfo.DisplayNameComparator(packageManager)));
            appItems = new ArrayList();
            // One AppItem per PackageInfo in the same order, so list positions follow the sorted
            // order.
            for (int i = 0; i < packageInfos.size(); i++) {
                AppItem appItem = new AppItem();
                appItem.appDetail = packageInfos.get(i);
                appItems.add(appItem);
            }
            // Creating the adapter here keeps the work off the UI thread; setting it on the
            // ListView must wait for onPostExecute.
            adapter = new AppListAdapter(ActSystemApp.this, appItems, packageManager, activityHelper);
            return null;
        }


        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
            listView.setAdapter(adapter);
            loadingDialog.dismiss();
        }
    }
}

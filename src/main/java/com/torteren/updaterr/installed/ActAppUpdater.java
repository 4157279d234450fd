/*
 * Builds the screen that lists apps. onCreate inflates the layout, creates the helper and starts
 * AppLoadTask. The task shows a blocking dialog, gathers and sorts the packages off the main
 * thread and builds the adapter there; onPostExecute attaches the adapter to the ListView and
 * dismisses the dialog. Sorting goes through AppComparator, which orders PackageInfo by
 * application label.
 */
package com.torteren.updaterr.installed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import b4.LoadingDialog;

import com.torteren.updaterr.R;

import f4.AppListAdapter;

import g4.AppItem;

import helpers.AppActivityHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Lists installed non-system apps that have a launcher entry, sorted by display label. The package
 * and item lists are static, so each load replaces the previous data.
 */
public class ActAppUpdater extends Activity {
    public static ArrayList<PackageInfo> installedPackages;
    /**
     * One AppItem per entry of installedPackages, in the same sorted order.
     */
    public static ArrayList<AppItem> appItems;
    public ListView appList;
    /**
     * Built on the background thread and attached to the ListView only on the main thread, in
     * onPostExecute.
     */
    public AppListAdapter appAdapter;
    public ImageView backButton;
    public LoadingDialog loadingDialog;
    public AppActivityHelper appHelper;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        // Must come before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.update_list_act);
        // Created before the task starts, because doInBackground passes it to the adapter.
        this.appHelper = new AppActivityHelper(this);
        TextView tvTitle = findViewById(R.id.tvTitle);
        this.backButton = findViewById(R.id.ivBack);
        TextView tvNo = findViewById(R.id.tvNo);



        appList = findViewById(R.id.listview);
        new AppLoadTask().execute();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActAppUpdater.this.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A load still running leaves its dialog showing; it goes with the screen.
        this.loadingDialog.dismiss();
    }

    @SuppressLint("StaticFieldLeak")
    public class AppLoadTask extends AsyncTask<Void, Void, Void> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            LoadingDialog dialog = new LoadingDialog(ActAppUpdater.this);
            dialog.setStyle(LoadingDialog.STYLE_HORIZONTAL);
            dialog.setTitle("Please wait");
            dialog.setMessage("Scanning...");
            dialog.setCancelable(false);
            dialog.shapeCornerRadius = 2;
            dialog.setDimAmount(0.5f);
            dialog.show();
            // Kept on the activity so that onPostExecute and onDestroy can dismiss it.
            ActAppUpdater.this.loadingDialog = dialog;
        }

        @SuppressLint("WrongConstant")
        @Override
        public Void doInBackground(Void[] params) {
            installedPackages = new ArrayList<>();
            PackageManager pm = getPackageManager();
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // A MAIN/LAUNCHER query returns one ResolveInfo per launcher activity, so an app with
            // two launcher icons comes back twice; the set below reduces them to one package.
            List<ResolveInfo> resInfos = pm.queryIntentActivities(mainIntent, 0);
            HashSet<String> packageNames = new HashSet<>(0);
            for (ResolveInfo resInfo : resInfos) {
                // Preinstalled apps are left out.
                boolean isSystemApp = (resInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                if (!isSystemApp) {
                    packageNames.add(resInfo.activityInfo.applicationInfo.packageName);
                }
            }
            // A package removed between the query and this lookup throws NameNotFoundException and
            // is left out of the list.
            for (String packageName : packageNames) {
                try {
                    PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
                    installedPackages.add(packageInfo);
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
            // DisplayNameComparator compares the labels the PackageManager loads for each
            // applicationInfo, so loading labels for every package happens here, off the main
            // thread.
            AppComparator appComparator = new AppComparator(this, new PackageItemInfo.DisplayNameComparator(pm));
            Collections.sort(installedPackages, appComparator);
            appItems = new ArrayList<>();
            for (int i = 0; i < installedPackages.size(); i++) {
                AppItem appItem = new AppItem();
                appItem.appDetail = installedPackages.get(i);
                appItems.add(appItem);
            }
            appAdapter = new AppListAdapter(ActAppUpdater.this, appItems, pm, ActAppUpdater.this.appHelper);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread, the only place the ListView is touched.
            appList.setAdapter(appAdapter);
            ActAppUpdater.this.loadingDialog.dismiss();
        }
    }
}

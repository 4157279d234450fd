/*
 * Lists apps in a RecyclerView through AppListAdapter, picking the source by ActMain.scanPending:
 * the package names in ActScanApps.foundApps under the title Updates, or the launchable apps
 * without the system flag under Installed Apps. The back image and the back key both set RESULT_OK
 * and finish the activity.
 */
package com.torteren.updaterr.scan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.updaterr.ActMain;
import com.torteren.updaterr.R;

import adapter.AppListAdapter;

import helpers.BannerAdLoader;

import java.util.ArrayList;

public class ActInstallApps extends Activity {
    public AppListAdapter appAdapter;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public TextView noAppsText;
    public TextView titleText;

    @Override
    @SuppressLint({ "WrongConstant", "SetTextI18n" })
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.installedapp_act);

        RelativeLayout adContainer = findViewById(R.id.adMobView11);
        BannerAdLoader bannerAdLoader = new BannerAdLoader(ActInstallApps.this, adContainer);
        bannerAdLoader.load();


        this.titleText = (TextView) findViewById(R.id.tvTitle);
        this.backButton = (ImageView) findViewById(R.id.ivBack);
        this.noAppsText =  findViewById(R.id.tvNo);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActInstallApps.this.onBackPressed();
            }
        });
        // The adapter gets the same list object that ActScanApps fills, so a package that
        // ActDisplayList removes after an uninstall is missing from the next list built from it.
        if (ActMain.scanPending) {
            this.titleText.setText("Updates");
            if (ActScanApps.foundApps.size() == 0) {
                // The empty message is shown only for an empty scan result, never for the
                // installed-apps list.
                this.noAppsText.setVisibility(View.VISIBLE);
            }
            this.appAdapter = new AppListAdapter(this, ActScanApps.foundApps);
        } else {
            this.titleText.setText("Installed Apps");
            ArrayList<String> packageNames = new ArrayList<>();
            // Querying for MAIN with the LAUNCHER category returns one entry per launcher
            // activity, so only apps with such an activity are listed, and the names are not
            // deduplicated.
            Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // Only user-installed apps (no system apps)
            for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(intent, 0)) {
                // A clear FLAG_SYSTEM bit marks a user-installed app.
                if ((resolveInfo.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    packageNames.add(resolveInfo.activityInfo.applicationInfo.packageName);
                }
            }
            // Built from package names only; the adapter works out each row's details from them.
            this.appAdapter = new AppListAdapter(this, packageNames);
        }
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view_installed);
        // A vertical list in normal order, first package at the top.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.recyclerView.setAdapter(this.appAdapter);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before finishing so a caller that started this screen for a result
        // receives it.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Walks every package the helper returns, one at a time, and records in foundApps each package
 * whose version text on its Play store page differs from the installed version. onCreate loads the
 * fields for package 0 and starts the first ScanAppsTask. Each task's onPostExecute then loads the
 * next package into the same shared fields and starts a fresh task. So only one fetch runs at a
 * time, and the packages are checked strictly in list order. When the index reaches the package
 * count, the screen shows completion, opens ActInstallApps and finishes.
 */
package com.torteren.updaterr.scan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.torteren.updaterr.R;
import com.skyfishjy.library.RippleBackground;

import d4.PackageHelper;

import org.jsoup.Jsoup;
import org.jsoup.Connection;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ActScanApps extends ComponentActivity {

    public RippleBackground rippleView;
    public ImageView iconView;
    public TextView appNameText;
    public TextView statusText;
    public NumberProgressBar progressBar;
    public TextView countText;
    /**
     * Static, so the results outlive this activity after finish(). It is replaced with an empty
     * list on every onCreate, so each scan starts with no results.
     */
    public static List<String> foundApps;
    public List<String> packageNames;
    /**
     * Index of the next package to load. It starts at 1 because onCreate prepares package 0
     * itself. It doubles as the progress value, so the bar reads 1 during the first package and
     * equals the package count during the last.
     */
    public int currentIndex = 1;
    public String currentPackage;
    /**
     * Holds only the most recent child text read, because each child on the page overwrites it.
     */
    public String storeVersion;
    /**
     * Installed version of currentPackage, compared against each store text.
     */
    public String installedVersion;
    public PackageHelper packageHelper;
    public String currentLabel;
    public Drawable currentIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.scanapp_act);

        packageNames = new ArrayList<>();
        foundApps = new ArrayList<>();
        foundApps.clear();
        packageHelper = new PackageHelper(this);
        packageNames = packageHelper.getPackageNames();
        rippleView = (RippleBackground) findViewById(R.id.content);
        iconView = (ImageView) findViewById(R.id.centerImage);
        appNameText = (TextView) findViewById(R.id.tvname);
        statusText = (TextView) findViewById(R.id.tvScan);
        progressBar = (NumberProgressBar) findViewById(R.id.number_progress_bar);
        countText = (TextView) findViewById(R.id.tvTotal);
        // The max equals the package count, so the bar is full exactly while the final package is
        // being checked.
        progressBar.setMax(packageNames.size());
        countText.setText(new StringBuilder("(").append(packageNames.size()).append(")").toString());
        rippleView.startRippleAnimation();
        // The helper's list must hold at least one package, because get(0) on an empty list
        // throws. These fields must be filled before execute(), since onPreExecute displays them.
        currentPackage = packageNames.get(0);
        currentIcon = packageHelper.getIcon(currentPackage);
        currentLabel = packageHelper.getLabel(currentPackage);
        installedVersion = packageHelper.getVersion(currentPackage);
        try {
            // Starts the chain; every later task is started from the previous task's
            // onPostExecute.
            new ScanAppsTask().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // super is never called, so back only shows this message and the activity stays until the
        // scan finishes.
        Toast.makeText(ActScanApps.this, "Let Scanning Finish...", Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("StaticFieldLeak")
    public class ScanAppsTask extends AsyncTask<String, Void, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            iconView.setImageDrawable(currentIcon);
            appNameText.setText(currentLabel);
            progressBar.setProgress(currentIndex);
        }
        @Override
        public String doInBackground(String... strings) {
            try {
                Connection connection = Jsoup.connect("https://play.google.com/store/apps/details?id=" + currentPackage + "&hl=en");
                // 30000 ms, so a slow page waits up to 30 seconds before the IOException path
                // skips the package.
                connection.timeout(30000);
                connection.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                connection.referrer("http://www.google.com");
                Document document = connection.get();
                // Each child's own text is taken as a version. Example: with installed "1.2", a
                // child reading "1.3" adds the package and a child reading "1.2" adds nothing. A
                // package can be added once for each differing child.
                for (Element e : document.getElementsContainingOwnText("Current Version")) {
                    for (Element child : e.children()) {
                        storeVersion = child.ownText();
                        if (!storeVersion.equals(installedVersion)) {
                            foundApps.add(currentPackage);
                            Log.e("Found", currentPackage + "=" + child.ownText());
                        }
                    }
                }
            } catch (IOException e) {
                // A failed fetch adds nothing. onPostExecute still runs, so the chain moves on to
                // the next package.
                e.printStackTrace();
            }
            return null;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(String s) {
            // Example with 3 packages: completions at index 1 and 2 load packages 1 and 2 and
            // raise the index to 3. The third completion fails this test and ends the scan.
            if (currentIndex < packageNames.size()) {
                currentPackage = packageNames.get(currentIndex);
                currentLabel = packageHelper.getLabel(currentPackage);
                installedVersion = packageHelper.getVersion(currentPackage);
                currentIcon=packageHelper.getIcon(currentPackage);
                // Incremented before execute(), so the new task's onPreExecute shows this package
                // as started.
                currentIndex++;
                try {
                    Log.e("i=", ""+currentIndex);
                    new ScanAppsTask().execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                iconView.setImageResource(R.drawable.done);
                statusText.setText("Scan Complete");
                Log.e("Update_List: ", "List" + foundApps);
                rippleView.stopRippleAnimation();
                appNameText.setVisibility(View.GONE);
                // finish() takes the scan screen off the back stack once the install screen is
                // opened.
                startActivity(new Intent(ActScanApps.this, ActInstallApps.class));
                finish();
            }
        }
    }
}

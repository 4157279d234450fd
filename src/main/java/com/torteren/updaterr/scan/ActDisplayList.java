/*
 * Shows one app picked elsewhere, reading its icon, name, package and installed version from
 * static fields of AppListAdapter, and offers cards to launch it, open its store listing, check
 * for an update and uninstall it. Unless ActMain.systemPending is set, onCreate starts a
 * VersionCheckTask: its background step reads the store page into latestVersion, and its
 * main-thread step compares that with currentVersion to set the update text, colour and card. An
 * uninstall started from its card reports back through onActivityResult, which on success drops
 * the package from ActScanApps.foundApps in scan mode and returns to ActInstallApps. onDestroy
 * cancels a check still running and dismisses its dialog.
 */
package com.torteren.updaterr.scan;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torteren.updaterr.ActMain;
import com.torteren.updaterr.R;

import androidx.activity.ComponentActivity;

import helpers.BannerAdLoader;

import adapter.AppListAdapter;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.Connection;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ActDisplayList extends ComponentActivity {

    public ImageView logoImage;
    public TextView availableVersionText;
    /**
     * Written only by VersionCheckTask on its worker thread and read in onPostExecute; it stays
     * null if the page has no matching text or the request fails. In systemPending mode no task
     * runs, so it is still null when onCreate puts it on the update button.
     */
    public String latestVersion;
    public TextView name2Text;
    public TextView nameText;
    public TextView packageText;
    public CardView launchCard;
    public CardView playCard;
    public CardView uninstallCard;
    public CardView updateCard;

    /**
     * Copied from AppListAdapter.PACKAGE_NAME in onCreate and used for the store lookup and the
     * uninstall URI, while the other listeners read the static field directly.
     */
    public String packageName;
    /**
     * Sent with the uninstall intent; onActivityResult acts only on results that carry this same
     * value back.
     */
    public int uninstallRequestCode = 0x01;
    public String currentVersion;
    public TextView currentVersionText;

    public TextView updateButtonText;

    public ImageView backImage;
    /**
     * Stays null in systemPending mode, which is why onDestroy checks it before cancelling.
     */
    public VersionCheckTask versionCheckTask;

    /**
     * Handles the result of the uninstall request: RESULT_OK, RESULT_CANCELED or RESULT_FIRST_USER.
     * Any other code is ignored.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == uninstallRequestCode) {
            if (resultCode == RESULT_OK) {
                Log.d("TAG", "onActivityResult: user accepted the (un)install");
                // In scan mode the package is taken out of the shared scan results, so the list
                // reopened below no longer shows it.
                if (ActMain.scanPending) {
                    ActScanApps.foundApps.remove(AppListAdapter.PACKAGE_NAME);
                }
                Intent intent2 = new Intent(this, ActInstallApps.class);
                // If an ActInstallApps is already on the stack, the activities above it are cleared
                // instead of stacking another copy.
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
            } else if (resultCode == RESULT_CANCELED) {
                Log.d("TAG", "onActivityResult: user canceled the (un)install");
            } else if (resultCode == RESULT_FIRST_USER) {
                Log.d("TAG", "onActivityResult: failed to (un)install");
            }
        }
    }

    @Override
    @SuppressLint({ "WrongConstant" })
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        // The status and navigation bar colours below only apply with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        // Window features must be requested before setContentView, or the call throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.displayappscan_act);

        RelativeLayout adContainer = findViewById(R.id.adMobView11);
        BannerAdLoader bannerAdLoader = new BannerAdLoader(ActDisplayList.this, adContainer);
        bannerAdLoader.load();

        // Shown in the current-version text and compared with latestVersion in onPostExecute.
        currentVersion = AppListAdapter.CURRENT_VERSION;
        this.backImage = (ImageView) findViewById(R.id.ivBack);
        this.logoImage = (ImageView) findViewById(R.id.ivLogo);
        this.nameText = (TextView) findViewById(R.id.tvName);
        this.name2Text = (TextView) findViewById(R.id.tvName2);
        this.packageText = (TextView) findViewById(R.id.tvPackage);
        this.currentVersionText = (TextView) findViewById(R.id.tvCurrent);
        updateButtonText = (TextView) findViewById(R.id.tvUpdate);
        this.availableVersionText = (TextView) findViewById(R.id.tvAvailable);
        this.launchCard = (CardView) findViewById(R.id.card_view_launch);
        this.playCard = (CardView) findViewById(R.id.card_view_Play);
        this.updateCard = (CardView) findViewById(R.id.card_view_update);
        this.uninstallCard = (CardView) findViewById(R.id.card_view_uninstall);
        Log.e("in", String.valueOf(currentVersion));
        // Set before the store lookup below starts, since its background work reads it.
        this.packageName = AppListAdapter.PACKAGE_NAME;

        // In this mode no store lookup runs, so the update and available-version texts are set
        // right away. The store and uninstall cards are set to GONE.
        if (ActMain.systemPending) {
            this.availableVersionText.setText(currentVersion);
            updateButtonText.setText(latestVersion);
            this.updateCard.setClickable(false);
            this.playCard.setVisibility(View.GONE);
            this.uninstallCard.setVisibility(View.GONE);
        } else {
            // Anything thrown while creating or starting the task is only printed, and the screen
            // then shows no store result.
            try {
                this.versionCheckTask = new VersionCheckTask();
                this.versionCheckTask.execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // These are set in both modes from the adapter's static values, so the adapter must have
        // filled them before this activity is started.
        this.logoImage.setImageDrawable(AppListAdapter.APP_ICON);
        this.nameText.setText(AppListAdapter.APP_NAME);
        this.name2Text.setText(AppListAdapter.APP_NAME);
        this.packageText.setText(AppListAdapter.PACKAGE_NAME);
        this.currentVersionText.setText(currentVersion);
        // The back image behaves like the back key, which here only finishes the activity.
        this.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActDisplayList.this.onBackPressed();
            }
        });
        this.launchCard.setOnClickListener(new LaunchClickListener());
        this.playCard.setOnClickListener(new PlayStoreClickListener());
        this.updateCard.setOnClickListener(new UpdateClickListener());
        this.uninstallCard.setOnClickListener(new UninstallClickListener());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A check still running is stopped, and its dialog goes with the screen.
        if (this.versionCheckTask != null) {
            // cancel(true) interrupts the worker thread, and a cancelled task does not reach
            // onPostExecute, so its dialog has to be dismissed here.
            this.versionCheckTask.cancel(true);
            this.versionCheckTask.progressDialog.dismiss();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class VersionCheckTask extends AsyncTask<String, String, String> {
        public ProgressDialog progressDialog;

        public VersionCheckTask() {
        }

        @Override
        public String doInBackground(String... strArr) {
            try {
                // Reads the version shown next to "Current Version" on the Play Store page
                Connection connection = Jsoup.connect("https://play.google.com/store/apps/details?id=" + ActDisplayList.this.packageName + "&hl=en");
                // Timeout in milliseconds, so the request gives up after 30 seconds.
                connection.timeout(30000);
                connection.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                connection.referrer("http://www.google.com");
                Document doc = connection.get();
                // Every child of every element whose own text holds the phrase overwrites
                // latestVersion, so the last child visited wins; a label element with children "x"
                // and "1.2.3" leaves "1.2.3".
                for (Element element : doc.getElementsContainingOwnText("Current Version")) {
                    for (Element child : element.children()) {
                        ActDisplayList.this.latestVersion = child.ownText();
                    }
                }
            } catch (IOException e) {
                // Network errors and timeouts land here; latestVersion then keeps its previous
                // value.
                e.printStackTrace();
            }
            // Always null; onPostExecute reads latestVersion rather than this result.
            return null;
        }

        @Override
        @SuppressLint({ "WrongConstant" })
        public void onPostExecute(String str) {
            super.onPostExecute(str);
            // The dialog was created in onPreExecute, so it is set by the time this runs.
            this.progressDialog.dismiss();
            Log.d("version", "Available version " + ActDisplayList.this.latestVersion);
            // No version found: the button offers a store check in yellow, and tapping it opens
            // the store listing.
            if (ActDisplayList.this.latestVersion == null) {
                ActDisplayList.this.availableVersionText.setText(new StringBuilder("Version : ").append(ActDisplayList.this.latestVersion).toString());
                ActDisplayList.this.updateButtonText.setText("Check Update");
                ActDisplayList.this.updateButtonText.setOnClickListener(new PlayStoreClickListener());
                updateButtonText.setBackgroundDrawable(getResources().getDrawable(R.drawable.yellow_bg));
            } else {

                ActDisplayList.this.availableVersionText.setText(ActDisplayList.this.latestVersion);
                // Plain string equality, so "1.2.0" against "1.2" counts as different and leads to
                // the Check Update branch.
                if (ActDisplayList.this.latestVersion.equals(ActDisplayList.this.currentVersion)) {
                    Log.e("Appisuptodate", ActDisplayList.this.latestVersion);
                    ActDisplayList.this.availableVersionText.setText(new StringBuilder("New Version : ").append(ActDisplayList.this.latestVersion).toString());
                    ActDisplayList.this.updateButtonText.setText("App is up to date");
                    updateButtonText.setBackgroundDrawable(getResources().getDrawable(R.drawable.blue_bg));
                    // Up to date: the update card stops taking taps and the button turns blue.
                    updateCard.setClickable(false);
                } else {
                    Log.e("Appisuptodate", ActDisplayList.this.latestVersion);
                    ActDisplayList.this.availableVersionText.setText(new StringBuilder("New Version : ").append(ActDisplayList.this.latestVersion).toString());
                    ActDisplayList.this.updateButtonText.setText("Check Update");
                    // A newer or different version: the button text opens the store listing, and
                    // the update card is made clickable again.
                    ActDisplayList.this.updateButtonText.setOnClickListener(new PlayStoreClickListener());
                    updateButtonText.setBackgroundDrawable(getResources().getDrawable(R.drawable.yellow_bg));
                    updateCard.setClickable(true);
                }

            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog blocks the screen until onPostExecute or onDestroy dismisses it;
            // onDestroy relies on this field being set once execute has run.
            this.progressDialog = ProgressDialog.show(ActDisplayList.this, "Please Wait", "Checking For Update");
        }
    }

    public class LaunchClickListener implements View.OnClickListener {
        public LaunchClickListener() {
        }

        @Override
        public void onClick(View view) {
            try {
                // getLaunchIntentForPackage gives null when the package has no launcher activity;
                // that case becomes a NameNotFoundException caught just below, so the tap does
                // nothing.
                Intent launchIntentForPackage = ActDisplayList.this.getPackageManager().getLaunchIntentForPackage(AppListAdapter.PACKAGE_NAME);
                if (launchIntentForPackage != null) {
                    ActDisplayList.this.startActivity(launchIntentForPackage);
                    System.out.println("Button ready to lunch");
                    return;
                }
                throw new PackageManager.NameNotFoundException();
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
    }

    public class PlayStoreClickListener implements View.OnClickListener {
        public PlayStoreClickListener() {
        }

        @Override
        public void onClick(View view) {
            final String str = AppListAdapter.PACKAGE_NAME;
            try {
                // The market: URI opens an installed store app; when no activity handles it, the
                // same listing opens as a web page instead.
                ActDisplayList.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + str)));
            } catch (ActivityNotFoundException unused) {
                ActDisplayList.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + str)));
            }
        }
    }

    public class UpdateClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            final String str = AppListAdapter.PACKAGE_NAME;
            // In systemPending mode the update card opens the store listing, with the same web
            // fallback as PlayStoreClickListener; otherwise the tap only makes the store card
            // unclickable.
            if (ActMain.systemPending) {
                try {
                    ActDisplayList.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + str)));
                } catch (ActivityNotFoundException unused) {
                    ActDisplayList.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + str)));
                }
            } else {
                ActDisplayList.this.playCard.setClickable(false);
            }
        }
    }

    public class UninstallClickListener implements View.OnClickListener {
        public UninstallClickListener() {
        }

        @Override
        public void onClick(View view) {
            // EXTRA_RETURN_RESULT makes the uninstaller report back through onActivityResult with
            // uninstallRequestCode.
            Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE");
            // The package: URI names which app the system uninstaller should remove.
            intent.setData(Uri.parse(new StringBuilder("package:").append(ActDisplayList.this.packageName).toString()));
            intent.putExtra("android.intent.extra.RETURN_RESULT", true);
            ActDisplayList.this.startActivityForResult(intent, ActDisplayList.this.uninstallRequestCode);
        }
    }


    /**
     * Only finishes this screen, with no result set for a caller.
     */
    @Override
    public void onBackPressed() {
        finish();

    }
}

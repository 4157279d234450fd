/*
 * Builds the start screen. onCreate colours the bars, loads a banner and wires the share, rate and
 * privacy actions. It then checks storage and internet permissions and requests all three when any
 * is missing. A non-cancelable consent dialog appears until the user agrees, which is recorded as
 * "str_approved" in the default shared preferences. The screen width and height are stored there
 * too, and the start area hands off to a StartClickListener. Back presses pop a fragment back
 * stack entry when one exists; otherwise they ask whether to leave, with a rate option.
 */
package com.torteren.updaterr;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import listener.StartClickListener;

import com.torteren.updaterr.scan.Privacy;

import helpers.BannerAdLoader;
import helpers.AppActivityHelper;

/*
    First screen with the share, rate and privacy actions and the start button.
*/

public class FirstAct extends Activity {
    public Context context;
    /**
     * Default shared preferences, used by the consent dialog's yes handler and by the screen-size
     * write further down.
     */
    public SharedPreferences prefCheck;
    public Activity activity;
    public AppActivityHelper appHelper;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Code used to Set the status bar color and navigation bar color
        int version = android.os.Build.VERSION.SDK_INT;
        Window window = getWindow();
        // The bar colours below only apply with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));

        // Must precede setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.first_activity);

        /*
         * Below line is used to load the AdMob Banner
         */
        RelativeLayout lyt_admob = findViewById(R.id.adMobView11);
        BannerAdLoader loader = new BannerAdLoader(FirstAct.this,lyt_admob);
        loader.load();

        appHelper = new AppActivityHelper(FirstAct.this);

        /* Share click listener */
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Phone Update (Open it in Google Play Store to Download the Application) \n"
                        + new StringBuilder("https://play.google.com/store/apps/details?id=").append(getPackageName())
                        .toString());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share via"));

            }
        });

        /* Rate click listener, used to open the Google Play Store to Rate App */
        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onClick(View v) {
                Intent i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse(new StringBuilder("market://details?id=").append(getPackageName()).toString()));
                startActivity(i);
            }
        });

        /* Privacy click listener, opens the Privacy activity */
        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(FirstAct.this, Privacy.class);
                FirstAct.this.startActivity(i);
            }
        });

        // Both fields hold this instance. They are assigned before the permission checks and the
        // preferences lookup that use them.
        context = this;
        activity = this;


        // Below code to check storage and internet permissions
        boolean granted = true;
        // Permissions are checked only above Lollipop; on older levels granted stays true and nothing
        // is requested.
        if (version > Build.VERSION_CODES.LOLLIPOP) {
            int result0 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int result2 = ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET);
            // All three permissions have to be granted; one refusal makes granted false and triggers
            // a request for all three.
            granted = result0 == PackageManager.PERMISSION_GRANTED
                    && result1 == PackageManager.PERMISSION_GRANTED
                    && result2 == PackageManager.PERMISSION_GRANTED;
        }

        if (!granted) {
            // Request code 1 links this call to case 1 in onRequestPermissionsResult, and the
            // result array comes back in this same order.
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET};
            ActivityCompat.requestPermissions(activity, permissions, 1);
        }


        prefCheck = PreferenceManager.getDefaultSharedPreferences(context);
        // The dialog is skipped only when "str_approved" holds "approved" in any letter case. If
        // the key was never written, the default does not match and the dialog shows.
        String confirmDialog = prefCheck.getString("str_approved", "");
        if (!confirmDialog.equalsIgnoreCase("approved")) {
            LayoutInflater inflater = LayoutInflater.from(this);
            final View dialogView = inflater.inflate(R.layout.confirm_dialog, null);
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setView(dialogView);
            // Not cancelable, so neither back nor a tap outside closes it; the user has to press
            // one of the two buttons.
            alertDialogBuilder.setCancelable(false);
            final AlertDialog alertDialog = alertDialogBuilder.create();
            // A transparent window background leaves the inflated confirm_dialog layout as the
            // only visible background.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button yesBtn = dialogView.findViewById(R.id.dial_yes);
            Button noBtn = dialogView.findViewById(R.id.dial_no);
            yesBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    SharedPreferences.Editor editor = prefCheck.edit();
                    editor.putString("str_approved", "approved");
                    // commit() writes synchronously, so the flag is stored before the dialog
                    // closes and the next launch skips the dialog.
                    editor.commit();

                    alertDialog.dismiss();
                }
            });

            noBtn.setOnClickListener(new View.OnClickListener() {
                // Refusing closes the activities of this task and then ends the process. Nothing
                // is stored, so the dialog appears again on the next launch.
                public void onClick(View v) {
                    alertDialog.dismiss();
                    finishAffinity();
                    System.exit(0);
                }
            });

            // show() returns at once, so the rest of onCreate, including the screen-size write,
            // runs while the dialog is still on screen.
            alertDialog.show();
        }

        /* Getting the height and width and setting it into the Shared Preferences */
        DisplayMetrics metrics = new DisplayMetrics();
        // The values are in pixels and reflect the orientation at the moment onCreate runs.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        prefCheck = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor2 = prefCheck.edit();
        editor2.putInt("screenWidth", width);
        editor2.putInt("screenHeight", height);
        // These two ints are rewritten each time onCreate runs.
        editor2.commit();

        /* Start button click listener */
        LinearLayout clickOpenApp = findViewById(R.id.lin_start);
        // The start area's behaviour lives in StartClickListener, which gets this activity as its
        // context.
        clickOpenApp.setOnClickListener(new StartClickListener(FirstAct.this));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1) {
            // Settings.canDrawOverlays exists only from API 23 (M), so older levels return before
            // calling it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
            if (!Settings.canDrawOverlays(this)) {
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Entries on the fragment back stack are popped one per back press before the exit dialog
        // is offered.
        int count = getFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            getFragmentManager().popBackStack();
        } else {
            final AlertDialog dialog = new AlertDialog.Builder(FirstAct.this).create();
            dialog.setMessage(getResources().getString(R.string.exit_app));
            // "yes" sits in the negative slot and "no" in the positive slot.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // finishAffinity closes this activity and the ones below it in the task that
                    // share its affinity.
                    finishAffinity();
                }
            });

            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getResources().getString(R.string.rate_us), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Same market: details URI as the rate button in onCreate.
                    Intent i = new Intent("android.intent.action.VIEW");
                    i.setData(Uri.parse(new StringBuilder("market://details?id=").append(getPackageName()).toString()));
                    startActivity(i);
                }
            });

            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Only closes the dialog and leaves the start screen open.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Indexes 0 to 2 follow the order of the array passed to requestPermissions: write
                // storage, read storage, internet. An empty array, which the platform passes when
                // the request is interrupted, goes to the else branch.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    return;
                }
                break;
        }
    }
}

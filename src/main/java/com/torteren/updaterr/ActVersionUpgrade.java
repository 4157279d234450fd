/*
 * Shows the detail page for one Android release. Five parallel arrays hold the version label,
 * release date, code name, description and drawable for each release, all indexed the same way.
 * onCreate colours the system bars, inflates the layout, starts a banner load and wires the back
 * icon. It then reads the int extra "position" from the launching intent and uses that one index
 * to fill the four text views and the image. The arrays must keep the same length and order,
 * because a single position selects from each of them.
 */
package com.torteren.updaterr;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import helpers.BannerAdLoader;

/**
 * This class is used to display the detail version android info
 */

public class ActVersionUpgrade extends ComponentActivity {

    /**
     * Index used for every array below, taken from the "position" extra. It falls back to 0, the
     * first release, when the extra is absent.
     */
    public int position;
    public TextView version, update, codeName, description;
    public ImageView iv_vinfo;

    /**
     * Entry i here and in the four arrays that follow describe the same release. There are 15
     * entries, so valid positions run from 0 to 14. A new release has to be appended to all five
     * arrays at the same index.
     */
    public String[] versionNames = {"Android 1.5", "Android 1.6", "Android 2.1", "Android 2.2", "Android 2.3", "Android 3.0",
            "Android 4.0", "Android 4.2", "Android 4.4", "Android 5.0", "Android 6.0", "Android 7.0", "Android 8.0",
            "Android 9.0", "Android 10.0"};

    /**
     * Release date text for txt_date, aligned by index with versionNames.
     */
    public String[] updateNames = {"30 April 2009", "15 September 2009", "11 January 2010", "21 November 2010", "6 December 2010",
            "22 February 2011", "19 October 2011", "13 January 2012", "31 October 2013", "12 November 2014",
            "5 October 2015", "22 October 2016", "21 August 2017", "6 August 2018", "3 September 2019"};

    /**
     * Code name for txt_name, in the same index order as versionNames.
     */
    public String[] codeNames = {"Cupcake", "Donut", "Eclair", "Froyo", "Gingerbread", "Honeycomb", "Ice Cream Sandwish",
            "Jelly Bean", "Kit Kat", "Lollipop", "Marshmallow", "Nougat", "Oreo", "Pie", "Android Q"};

    /**
     * Description text for txtdesc. It follows the same index order as the other arrays.
     */
    public String[] version_details = {"System-wide: Refinement of all core UI elements, animated window transitions (off by default), accelerometer-based application rotations",
            "For devices with Google Play, the latest version improves the overall user experience and makes it easier for users to discover great apps and games from developers.",
            "This version brings improvement in Voice controls, Google Earth, Phonebook, Email, Weather App, Interactive wallpapers, Homescreens, Photo gallery, App Launcher, Firmware upgrade.",
            "New Home screen tips widget assists new users on how to configure the home screen with shortcuts and widgets and how to make use of multiple home screens.",
            "The Gingerbread brings UI refinements for simplicity and speed, faster and more intuitive text input, one-touch word selection and copy/paste and improved power management.",
            "New UI designed from the ground up for tablets, system Bar for global status and notifications, action Bar for application control, customizable Home screens, redesigned keyboard and Improved text selection, copy and paste.",
            "Refined, evolved UI with multitasking, home screen folders and favorites tray, resizable widgets, quick responses for incoming calls, swipe to dismiss notifications, tasks, and browser tabs, improved text input and spell-checking, powerful voice input engine and control over network data.",
            "Android 4.2 Jelly Bean is the slickest, fastest, most responsive release of Android yet with Project Butter, Google Now, Voice Search, expandable notifications, predictive keyboard, offline speech recognition and Face Unlock Liveness check. ",
            "Applications and games can now use the entirely of the display with 4.4, meaning no more notifications bar and no more battery icon. Just full screen applications and games. Androids UI now stays hidden whenever you are interacting with content.",
            "Android Lollipop release is a redesigned user interface built around a design language known as Material Design, which was made to retain a paper-like feel to the interface. Other changes include improvements to the notifications, which can be accessed from the lockscreen and displayed within applications as top-of-the-screen banners.",
            "Android 6.0 Marshmallow introduced a new permissions architecture, new APIs for contextual assistants, a new power management system that reduces background activity when a device is not being physically handled, native support for fingerprint recognition and USB-C connectors, the ability to migrate data and applications to a microSD card, and other internal changes.",
            "Nougat introduces notable changes to the operating system and its development platform, including the ability to display multiple apps on-screen at once in a split-screen view, support for inline replies to notifications, and an expanded \"Doze\" power-saving mode that restricts device functionality once the screen has been off for a period of time.",
            "Android Oreo contains a number of major features, including notification grouping, picture-in-picture support for video, performance improvements and battery usage optimization, and support for autofillers, Bluetooth 5, system-level integration with VoIP apps, wide color gamuts, and Wi-Fi Aware.",
            "Android 9 Pie An adaptive battery feature that maximizes battery power by prioritizing the apps that the user is most likely to use next. New user interface for the quick settings menu. The clock has moved to the left of the notification bar. Battery saver no longer displays an orange overlay on the notification and status bars. A Screenshot button has been added to the power options.",
            "Simpler, smarter, and more helpful,New privacy and security features put you in control,Find the right balance with technology for you and your family"};

    /**
     * Drawable ids for setImageResource. For example, position 9 gives R.drawable.android_5, next
     * to "Android 5.0" in versionNames.
     */
    public int[] imageIds = {R.drawable.android15, R.drawable.android16, R.drawable.android21,
            R.drawable.android22, R.drawable.android23, R.drawable.android30, R.drawable.android40,
            R.drawable.android42, R.drawable.android44, R.drawable.android_5, R.drawable.android_6,
            R.drawable.android_7, R.drawable.android_8, R.drawable.android_9, R.drawable.android_10};

    @Override
    public void onBackPressed() {
        // The back icon listener below calls this too, so the icon and the system back key both
        // close only this screen and return to the one that opened it.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The status and navigation bar colours set next only take effect when
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is on, so the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        // requestWindowFeature has to run before setContentView; the platform throws if it is
        // called after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.version_detail_activity);

        // findViewById only finds this container after setContentView has inflated the layout, so
        // the banner setup must stay below that call.
        RelativeLayout lyt_admob = findViewById(R.id.adMobView11);
        BannerAdLoader loader = new BannerAdLoader(ActVersionUpgrade.this,lyt_admob);
        loader.load();

        /* Back click listener */
        View backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        /* View initialization */
        codeName = findViewById(R.id.txt_name);
        update = findViewById(R.id.txt_date);
        version = findViewById(R.id.txt_ver);
        description = findViewById(R.id.txtdesc);
        iv_vinfo = findViewById(R.id.vimg);

        // The views are filled only inside this block. Without a "position" extra, the screen
        // shows the first release.
        if (getIntent() != null) {
            // DetailsVersion sends 7 for its 4.2 button, so the lines below show "Android 4.2",
            // "Jelly Bean" and R.drawable.android42. A value outside 0 to 14 throws
            // ArrayIndexOutOfBoundsException at the first array read.
            position = getIntent().getIntExtra("position", 0);

            codeName.setText(codeNames[position]);
            update.setText(updateNames[position]);
            version.setText(versionNames[position]);
            iv_vinfo.setImageResource(imageIds[position]);
            description.setText(version_details[position]);
        }
    }

}

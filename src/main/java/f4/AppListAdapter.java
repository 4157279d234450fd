/*
 * Feeds a ListView with one app_row per AppItem, taking the icon, label and version straight from
 * the item's PackageInfo. A row click stores that PackageInfo in SelectedApp.selected and starts a
 * details screen through AppActivityHelper. ActMain.systemPending decides whether that screen is
 * the system-app one or the installed-app one.
 */
package f4;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torteren.updaterr.ActMain;
import com.torteren.updaterr.R;
import com.torteren.updaterr.installed.ActAppDetails;
import com.torteren.updaterr.system.ActSystemAppDetails;

import g4.AppItem;
import g4.SelectedApp;
import helpers.AppActivityHelper;

import java.util.ArrayList;

/**
 * A row per app (icon, label, version) for the installed and system app lists; a click opens the
 * app's details screen.
 */
public class AppListAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<AppItem> items;
    public final PackageManager packageManager;
    public final AppActivityHelper appHelper;

    public AppListAdapter(Activity activity, ArrayList<AppItem> items, PackageManager packageManager, AppActivityHelper appHelper) {
        this.activity = activity;
        this.items = items;
        this.packageManager = packageManager;
        this.appHelper = appHelper;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused, and only a missing one is inflated; every field and the
        // listener are set again below, so a reused row keeps nothing from its previous item.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.app_row, parent, false);
        }
        // appDetail and its applicationInfo must be set, because the lookups below read them
        // directly and a null throws.
        final PackageInfo info = items.get(position).appDetail;
        ((ImageView) view.findViewById(R.id.app_icon)).setImageDrawable(packageManager.getApplicationIcon(info.applicationInfo));
        ((TextView) view.findViewById(R.id.app_label)).setText(packageManager.getApplicationLabel(info.applicationInfo));
        ((TextView) view.findViewById(R.id.app_version)).setText(info.versionName);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before the launch, so the details screen finds it
                // already set when it starts.
                SelectedApp.selected = info;
                // The flag is read at click time, not at bind time, so its value when the row is
                // tapped chooses the screen.
                Class<?> details = ActMain.systemPending ? ActSystemAppDetails.class : ActAppDetails.class;
                appHelper.launch(new Intent(activity, details));
            }
        });
        return view;
    }
}

/*
 * Binds a list of package names to RecyclerView rows, looking up each package's icon, label and
 * version through PackageHelper every time a row is bound. A row click copies the package name and
 * those three bound values into the static fields, then starts ActDisplayList. The statics are the
 * only hand-off to that screen, so they are written before the activity starts. A package that is
 * no longer installed gives null values, which are shown and handed on as they are.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.updaterr.R;
import com.torteren.updaterr.scan.ActDisplayList;

import d4.PackageHelper;

import java.util.List;

/**
 * A row per package (icon, label, version) for the installed and scanned app lists; a click keeps
 * the app in the statics below and opens ActDisplayList, which reads them.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {
    /**
     * Shared by every instance, and overwritten all four together on each click, so after a click
     * they describe the row that was tapped last.
     */
    public static String PACKAGE_NAME;
    public static String APP_NAME;
    public static Drawable APP_ICON;
    public static String CURRENT_VERSION;

    public final Activity activity;
    public final List<String> packageNames;
    public final PackageHelper packageHelper;

    public AppListAdapter(Activity activity, List<String> packageNames) {
        this.activity = activity;
        this.packageNames = packageNames;
        // One helper per adapter, built from the activity, which serves as its Context.
        this.packageHelper = new PackageHelper(activity);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself; the parent is
        // passed only so the row's layout params are resolved.
        return new Holder(activity.getLayoutInflater().inflate(R.layout.app_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Final locals are captured by the click listener, so a click hands on the values shown in
        // the row rather than looking the package up again.
        final String packageName = packageNames.get(position);
        final Drawable icon = packageHelper.getIcon(packageName);
        final String label = packageHelper.getLabel(packageName);
        final String version = packageHelper.getVersion(packageName);
        holder.icon.setImageDrawable(icon);
        holder.label.setText(label);
        holder.version.setText(version);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four statics are set before startActivity, so they already hold this row
                // when the next screen starts.
                PACKAGE_NAME = packageName;
                APP_NAME = label;
                APP_ICON = icon;
                CURRENT_VERSION = version;
                activity.startActivity(new Intent(activity, ActDisplayList.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return packageNames.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;
        public final TextView version;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            label = view.findViewById(R.id.app_label);
            version = view.findViewById(R.id.app_version);
        }
    }
}

/*
 * Feeds a list of InfoItem name and value pairs to a RecyclerView, one info_row per item, with two
 * text views per row. The adapter keeps the caller's list itself rather than a copy, so later
 * changes to that list show only after the adapter is notified.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.updaterr.R;

import model.InfoItem;

import java.util.ArrayList;

/**
 * A row per phone property: its name and its value.
 */
public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.Holder> {
    public final Context context;
    public final ArrayList<InfoItem> items;

    public InfoAdapter(Context context, ArrayList<InfoItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.info_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position indexes the list directly and stays below getItemCount, so it never runs
        // past the end.
        holder.name.setText(items.get(position).name);
        holder.value.setText(items.get(position).value);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView value;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.info_name);
            value = view.findViewById(R.id.info_value);
        }
    }
}

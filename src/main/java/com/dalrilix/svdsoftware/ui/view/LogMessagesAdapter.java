/*
 * The apps launched during the old report: each app's name and when it was launched.
 */
package com.dalrilix.svdsoftware.ui.view;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrilix.svdsoftware.database.entity.Report;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LogMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Report.App> messages = new ArrayList<>();

    /** The binding adapter of the log messages list. */
    public static void setMessages(RecyclerView view, List<Report.App> messages) {
        LogMessagesAdapter adapter = (LogMessagesAdapter) view.getAdapter();
        adapter.messages.clear();
        adapter.messages.addAll(messages);
        adapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Report.App app = messages.get(position);
        PackageManager packageManager = holder.itemView.getContext().getPackageManager();
        CharSequence name;
        try {
            name = packageManager.getApplicationLabel(packageManager.getApplicationInfo(app.packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            name = app.packageName;
        }
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(name);
        ((TextView) holder.itemView.findViewById(android.R.id.text2))
                .setText(DateFormat.getTimeInstance().format(new Date(app.time)));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}

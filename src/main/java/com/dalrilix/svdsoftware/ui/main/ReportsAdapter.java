/*
 * The rows of the old report list: time, photo and app counts of each report. A tap opens the
 * report; a long press starts select mode, where taps check and uncheck reports.
 */
package com.dalrilix.svdsoftware.ui.main;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.database.entity.Report;

import java.util.HashSet;
import java.util.Set;

public class ReportsAdapter extends PagedListAdapter<Report, ReportsAdapter.Holder> {

    private static final DiffUtil.ItemCallback<Report> DIFF = new DiffUtil.ItemCallback<Report>() {
        @Override
        public boolean areItemsTheSame(Report oldItem, Report newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(Report oldItem, Report newItem) {
            return oldItem.time == newItem.time && oldItem.sent == newItem.sent
                    && oldItem.photos.equals(newItem.photos) && oldItem.apps.size() == newItem.apps.size();
        }
    };

    private final ReportListener listener;
    private final Set<Long> checked = new HashSet<>();
    private boolean selectMode;

    public ReportsAdapter(ReportListener listener) {
        super(DIFF);
        this.listener = listener;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void exitSelectMode() {
        selectMode = false;
        clearSelection();
    }

    /** With nothing checked any more, select mode ends. */
    public void setHasSelection(boolean hasSelection) {
        if (!hasSelection && selectMode) {
            exitSelectMode();
        }
    }

    public void clearSelection() {
        checked.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onCurrentListChanged(PagedList<Report> previous, PagedList<Report> current) {
        listener.onListSizeChanged(previous == null ? 0 : previous.size(), current == null ? 0 : current.size());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_old_report, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Report report = getItem(position);
        if (report == null) {
            return;
        }
        holder.time.setText(DateUtils.formatDateTime(holder.itemView.getContext(), report.time,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        holder.counts.setText(holder.itemView.getContext().getString(R.string.report_counts,
                report.photos.size(), report.apps.size()));
        holder.check.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        holder.check.setChecked(checked.contains(report.id));
        holder.itemView.setOnClickListener(view -> {
            if (selectMode) {
                toggle(report, holder.getBindingAdapterPosition());
            } else {
                listener.onReportClicked(report);
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            if (!selectMode) {
                selectMode = true;
                notifyDataSetChanged();
            }
            toggle(report, holder.getBindingAdapterPosition());
            return true;
        });
    }

    private void toggle(Report report, int position) {
        boolean isChecked = checked.add(report.id);
        if (!isChecked) {
            checked.remove(report.id);
        }
        notifyItemChanged(position);
        listener.onReportChecked(report.id, isChecked);
    }

    static final class Holder extends RecyclerView.ViewHolder {

        final TextView time;
        final TextView counts;
        final CheckBox check;

        Holder(View view) {
            super(view);
            time = view.findViewById(R.id.report_time);
            counts = view.findViewById(R.id.report_counts);
            check = view.findViewById(R.id.report_check);
        }
    }
}

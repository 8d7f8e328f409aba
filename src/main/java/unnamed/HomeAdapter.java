/*
 * The home list: one item_report row per report, in the order given, each showing its time and how many photos and
 * apps it holds, activated while the selection tracker holds it. A click on a row opens that report. Report ids are
 * the item ids and the selection keys.
 */
package unnamed;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.database.entity.Report;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.LongConsumer;

import databinding.ItemReportBinding;

public final class HomeAdapter extends AdapterBase {

    /** Set by the home screen once its tracker is built; null before. */
    public ItemSelectionTracker selectionTracker;
    private final LongConsumer onReportClick;
    private List<Report> reports = Collections.emptyList();

    public HomeAdapter(LongConsumer onReportClick) {
        this.onReportClick = onReportClick;
        setHasStableIds(true);
    }

    /** Shows these reports, telling the list which rows came, went or changed. */
    public final void submitList(List<Report> list) {
        if (list == reports) {
            return;
        }
        List<Report> old = reports;
        reports = list;
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return list.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return old.get(oldPosition).id == list.get(newPosition).id;
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                Report before = old.get(oldPosition);
                Report after = list.get(newPosition);
                return before.time == after.time && before.photos.size() == after.photos.size()
                        && before.apps.size() == after.apps.size();
            }
        }).dispatchUpdatesTo(this);
    }

    public final long getKey(int position) {
        return reports.get(position).id;
    }

    /** The row of the report with this id, or RecyclerView.NO_POSITION. */
    public final int getPosition(long key) {
        for (int i = 0; i < reports.size(); i++) {
            if (reports.get(i).id == key) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public final List<Long> getKeys() {
        List<Long> keys = new ArrayList<>();
        for (Report report : reports) {
            keys.add(report.id);
        }
        return keys;
    }

    @Override
    public final int getItemCount() {
        return reports.size();
    }

    @Override
    public final long getItemId(int position) {
        return getKey(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemReportBinding binding = ItemReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) { };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Report report = reports.get(position);
        ItemReportBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.timeText.setText(DateUtils.formatDateTime(holder.itemView.getContext(), report.time,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR));
        binding.detailsText.setText(holder.itemView.getContext().getString(R.string.home_report_details,
                report.photos.size(), report.apps.size()));
        holder.itemView.setActivated(selectionTracker != null && selectionTracker.isSelected(report.id));
        holder.itemView.setOnClickListener(v -> onReportClick.accept(report.id));
    }
}

/*
 * Tells list items apart for a ListAdapter: tag 3 the apps of a report, the same app launched at
 * the same time being the same item.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.dalrilix.svdsoftware.database.entity.Report;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {

    public final byte tag;

    public ItemDiffCallback(byte tag) {
        this.tag = tag;
    }

    @Override
    public final boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        Report.App a = (Report.App) oldItem;
        Report.App b = (Report.App) newItem;
        return a.time == b.time && a.packageName.equals(b.packageName);
    }

    @Override
    public final boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return areItemsTheSame(oldItem, newItem);
    }
}

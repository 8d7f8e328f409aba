/*
 * Tells photos apart for a ListAdapter (tag 6): a photo is its file path.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

public final class ZoomPageProvider extends DiffUtil.ItemCallback<Object> {

    public final byte tag;

    public ZoomPageProvider(byte tag) {
        this.tag = tag;
    }

    @Override
    public final boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        return oldItem.equals(newItem);
    }
}

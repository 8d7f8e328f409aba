/*
 * Tells the permission list which rows are the same permission and which changed.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

public final class PermissionItemFactory extends DiffUtil.ItemCallback<PermissionItem> {

    public final byte tag;

    public PermissionItemFactory(byte tag) {
        this.tag = tag;
    }

    @Override
    public boolean areItemsTheSame(PermissionItem oldItem, PermissionItem newItem) {
        return oldItem.titleRes == newItem.titleRes;
    }

    @Override
    public boolean areContentsTheSame(PermissionItem oldItem, PermissionItem newItem) {
        return oldItem.granted == newItem.granted;
    }
}

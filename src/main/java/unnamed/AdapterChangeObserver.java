/*
 * Hears an adapter's data changes. Tag 0: a selection tracker drops what left the list. Tag 1: the home screen
 * shows the top of the list when reports arrive there.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrilix.ui.home.HomeFragment;

public final class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {

    public final Object owner;
    public final byte tag;

    public AdapterChangeObserver(Object owner, byte tag) {
        this.owner = owner;
        this.tag = tag;
    }

    private void structureChanged() {
        if (tag == 0) {
            ((ItemSelectionTracker) owner).onDataSetChanged();
        }
    }

    @Override
    public final void onChanged() {
        structureChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        structureChanged();
        HomeFragment fragment = tag == 1 ? (HomeFragment) owner : null;
        if (fragment != null && positionStart == 0 && fragment.binding != null) {
            ((HomeFragmentBinding) fragment.binding).recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        structureChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        structureChanged();
    }
}

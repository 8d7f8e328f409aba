/*
 * Hears a selection tracker. Tag 0: the home screen passes each new selection to its view model. Tag 1: the reset
 * helper resets the selection machinery when the selection is cleared.
 */
package unnamed;

import com.dalrilix.ui.home.HomeFragment;

public class SelectionChangeListener {

    public final Object owner;
    public final byte tag;

    public SelectionChangeListener(Object owner, byte tag) {
        this.owner = owner;
        this.tag = tag;
    }

    public void onItemStateChanged(long key, boolean selected) {}

    public void onSelectionChanged() {
        if (tag == 0) {
            HomeFragment fragment = (HomeFragment) owner;
            fragment.getViewModel().onSelectionChanged(fragment.selectionTracker.getSelection());
        }
    }

    public void onSelectionCleared() {
        if (tag == 1) {
            ((ResetHelper) owner).resetAll();
        }
    }
}

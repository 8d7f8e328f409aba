/*
 * Selection by mouse: a click with Ctrl, or any click while something is selected, selects or deselects the row;
 * a click with Shift selects the rows from the last selected one; a click beside the rows clears the selection. A
 * plain click with nothing selected is left to the row.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class PointerInputHandler extends GestureDetector.SimpleOnGestureListener {

    private final ItemSelectionTracker tracker;
    private final AdapterKeyProvider keyProvider;
    private final RecyclerDetailsLookup detailsLookup;

    public PointerInputHandler(ItemSelectionTracker tracker, AdapterKeyProvider keyProvider,
            RecyclerDetailsLookup detailsLookup, GestureCallback contextClickListener,
            SelectionCallback activatedListener, ItemFocusHandler focusHandler) {
        this.tracker = tracker;
        this.keyProvider = keyProvider;
        this.detailsLookup = detailsLookup;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        int position = detailsLookup.getPosition(e);
        if (position == RecyclerView.NO_POSITION) {
            return tracker.clearSelection();
        }
        if ((e.getMetaState() & KeyEvent.META_SHIFT_ON) != 0 && tracker.hasSelection()) {
            tracker.extendRange(position);
            return true;
        }
        if ((e.getMetaState() & KeyEvent.META_CTRL_ON) == 0 && !tracker.hasSelection()) {
            return false;
        }
        long key = keyProvider.getKey(position);
        if (tracker.isSelected(key)) {
            tracker.deselect(key);
        } else if (tracker.select(key)) {
            tracker.anchorRange(position);
        }
        return true;
    }
}

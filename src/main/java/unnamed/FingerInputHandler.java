/*
 * Selection by finger: a long press on a row selects it and starts gesture selection; while something is selected,
 * a tap on a row selects or deselects it. A tap with nothing selected is left to the row.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class FingerInputHandler extends GestureDetector.SimpleOnGestureListener {

    private final ItemSelectionTracker tracker;
    private final AdapterKeyProvider keyProvider;
    private final RecyclerDetailsLookup detailsLookup;
    private final SelectPredicate predicate;
    private final Runnable gestureStarter;
    private final GestureCallback dragListener;
    private final SelectionCallback activatedListener;
    private final Runnable hapticPerformer;
    private final Runnable longPressCallback;

    public FingerInputHandler(ItemSelectionTracker tracker, AdapterKeyProvider keyProvider,
            RecyclerDetailsLookup detailsLookup, SelectPredicate predicate, Runnable gestureStarter,
            GestureCallback dragListener, SelectionCallback activatedListener, ItemFocusHandler focusHandler,
            Runnable hapticPerformer, Runnable longPressCallback) {
        this.tracker = tracker;
        this.keyProvider = keyProvider;
        this.detailsLookup = detailsLookup;
        this.predicate = predicate;
        this.gestureStarter = gestureStarter;
        this.dragListener = dragListener;
        this.activatedListener = activatedListener;
        this.hapticPerformer = hapticPerformer;
        this.longPressCallback = longPressCallback;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        int position = detailsLookup.getPosition(e);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        if (!tracker.hasSelection()) {
            return activatedListener.onItemActivated(position, e);
        }
        long key = keyProvider.getKey(position);
        if (tracker.isSelected(key)) {
            tracker.deselect(key);
        } else if (tracker.select(key)) {
            tracker.anchorRange(position);
        }
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        longPressCallback.run();
        int position = detailsLookup.getPosition(e);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        long key = keyProvider.getKey(position);
        boolean handled = false;
        if (!tracker.isSelected(key) && predicate.canSetStateForKey(key, true)) {
            if (tracker.select(key)) {
                tracker.anchorRange(position);
                if (predicate.canSelectMultiple()) {
                    gestureStarter.run();
                }
                handled = true;
            }
        } else {
            handled = dragListener.onDragInitiated(e);
        }
        if (handled) {
            hapticPerformer.run();
        }
    }
}

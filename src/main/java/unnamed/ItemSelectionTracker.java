/*
 * Holds which reports of the home list are selected (by report id) and tells its observers of each change. A range
 * anchored at a row grows or shrinks with a gesture over the rows; selected reports that leave the list are dropped.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ItemSelectionTracker implements Resettable {

    /** Registered with the adapter: data changes prune the selection. */
    public final AdapterChangeObserver dataObserver = new AdapterChangeObserver(this, (byte) 0);
    public final List<SelectionChangeListener> observers = new ArrayList<>();
    private final AdapterKeyProvider keyProvider;
    private final SelectPredicate predicate;
    private final LinkedHashSet<Long> selection = new LinkedHashSet<>();
    private int anchor = RecyclerView.NO_POSITION;
    private Set<Long> rangeBase;

    public ItemSelectionTracker(AdapterKeyProvider keyProvider, SelectPredicate predicate, SelectionCallback storage) {
        this.keyProvider = keyProvider;
        this.predicate = predicate;
    }

    public final boolean hasSelection() {
        return !selection.isEmpty();
    }

    public final boolean isSelected(long key) {
        return selection.contains(key);
    }

    public final Set<Long> getSelection() {
        return new LinkedHashSet<>(selection);
    }

    public final boolean select(long key) {
        if (selection.contains(key) || !predicate.canSetStateForKey(key, true)) {
            return false;
        }
        Set<Long> next = getSelection();
        next.add(key);
        setSelection(next);
        return true;
    }

    public final boolean deselect(long key) {
        if (!selection.contains(key)) {
            return false;
        }
        Set<Long> next = getSelection();
        next.remove(key);
        setSelection(next);
        return true;
    }

    /** Makes these keys (those still in the list) the selection, notifying each row that changes. */
    public final void setSelection(Collection<Long> keys) {
        boolean changed = false;
        for (Long key : getSelection()) {
            if (!keys.contains(key)) {
                selection.remove(key);
                notifyItem(key, false);
                changed = true;
            }
        }
        for (Long key : keys) {
            if (!selection.contains(key) && keyProvider.getPosition(key) != RecyclerView.NO_POSITION
                    && predicate.canSetStateForKey(key, true)) {
                selection.add(key);
                notifyItem(key, true);
                changed = true;
            }
        }
        if (changed) {
            for (SelectionChangeListener observer : new ArrayList<>(observers)) {
                observer.onSelectionChanged();
            }
        }
    }

    public final boolean clearSelection() {
        if (selection.isEmpty()) {
            return false;
        }
        setSelection(new ArrayList<>());
        for (SelectionChangeListener observer : new ArrayList<>(observers)) {
            observer.onSelectionCleared();
        }
        return true;
    }

    /** Starts a range at this row, over the current selection. */
    public final void anchorRange(int position) {
        anchor = position;
        rangeBase = getSelection();
    }

    /** The selection becomes what it was when the range started plus every row from the anchor to this one. */
    public final void extendRange(int position) {
        if (anchor == RecyclerView.NO_POSITION) {
            return;
        }
        Set<Long> next = new LinkedHashSet<>(rangeBase);
        for (int i = Math.min(anchor, position); i <= Math.max(anchor, position); i++) {
            next.add(keyProvider.getKey(i));
        }
        setSelection(next);
    }

    public final void endRange() {
        anchor = RecyclerView.NO_POSITION;
        rangeBase = null;
    }

    /** Drops selected reports that are no longer in the list; rows moved, so a range ends. */
    public final void onDataSetChanged() {
        endRange();
        List<Long> kept = new ArrayList<>();
        for (Long key : selection) {
            if (keyProvider.getPosition(key) != RecyclerView.NO_POSITION) {
                kept.add(key);
            }
        }
        if (kept.size() != selection.size()) {
            setSelection(kept);
        }
    }

    private void notifyItem(long key, boolean selected) {
        for (SelectionChangeListener observer : new ArrayList<>(observers)) {
            observer.onItemStateChanged(key, selected);
        }
    }

    @Override
    public final boolean isResetRequired() {
        return hasSelection() || anchor != RecyclerView.NO_POSITION;
    }

    @Override
    public final void reset() {
        endRange();
        clearSelection();
    }
}

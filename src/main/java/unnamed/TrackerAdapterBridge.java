/*
 * Joins a selection tracker to its adapter: made, it listens to the tracker, and each row whose selected state
 * changes is rebound (through the view callback, off the current layout pass).
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class TrackerAdapterBridge extends SelectionChangeListener {

    /** The payload of a rebind that only the selected state asks for. */
    public static final String SELECTION_CHANGED = "Selection-Changed";
    private final AdapterKeyProvider keyProvider;
    private final AdapterBase adapter;
    private final ViewCallback runner;

    public TrackerAdapterBridge(ItemSelectionTracker tracker, AdapterKeyProvider keyProvider, AdapterBase adapter,
            ViewCallback runner) {
        super(tracker, (byte) 2);
        this.keyProvider = keyProvider;
        this.adapter = adapter;
        this.runner = runner;
        tracker.observers.add(this);
    }

    @Override
    public final void onItemStateChanged(long key, boolean selected) {
        int position = keyProvider.getPosition(key);
        if (position != RecyclerView.NO_POSITION) {
            runner.accept(() -> adapter.notifyItemChanged(position, SELECTION_CHANGED));
        }
    }
}

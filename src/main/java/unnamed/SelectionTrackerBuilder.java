/*
 * What the home screen builds its selection tracker from: the list, its adapter and context, key provider, row
 * lookup and storage, plus the defaults of the rest (fingers and unknown tools select by gesture, a mouse by click).
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectionTrackerBuilder {

    public final RecyclerView recyclerView;
    public final AdapterKeyProvider keyProvider;
    public final RecyclerDetailsLookup detailsLookup;
    public final AdapterBase adapter;
    public final Context context;
    public final TrackerMonitor monitor = new TrackerMonitor();
    public final ItemFocusHandler focusHandler = new ItemFocusHandler();
    public final int[] gestureToolTypes = {MotionEvent.TOOL_TYPE_FINGER, MotionEvent.TOOL_TYPE_UNKNOWN};
    public final int[] pointerToolTypes = {MotionEvent.TOOL_TYPE_MOUSE};
    public SelectionCallback storageStrategy;
    public SelectPredicate selectionPredicate = new SelectPredicate((byte) 29);
    public GestureCallback dragInitiatedListener;
    public SelectionCallback itemActivatedListener;
    public GestureCallback contextClickListener;

    public SelectionTrackerBuilder(RecyclerView recyclerView, AdapterKeyProvider keyProvider,
            RecyclerDetailsLookup detailsLookup, SelectionCallback storageStrategy) {
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.detailsLookup = detailsLookup;
        this.storageStrategy = storageStrategy;
        adapter = (AdapterBase) recyclerView.getAdapter();
        context = recyclerView.getContext();
    }
}

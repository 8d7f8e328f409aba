/*
 * Gesture selection: once started by a long press, the finger's moves over the rows extend the selected range from
 * the pressed row, the list scrolls at its edges, and the events are kept from the rows until the finger lifts.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class GestureSelector implements TouchListenerBase, Resettable {

    private final ItemSelectionTracker tracker;
    private final SelectPredicate predicate;
    private final GestureViewDelegate view;
    private final EdgeScroller scroller;
    private final TrackerMonitor monitor;
    private boolean started;

    public GestureSelector(ItemSelectionTracker tracker, SelectPredicate predicate, GestureViewDelegate view,
            EdgeScroller scroller, TrackerMonitor monitor) {
        this.tracker = tracker;
        this.predicate = predicate;
        this.view = view;
        this.scroller = scroller;
        this.monitor = monitor;
    }

    public final void start() {
        if (!started) {
            started = true;
            monitor.start();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        boolean wasStarted = started;
        if (wasStarted) {
            handleTouch(e);
        }
        return wasStarted;
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        if (started) {
            handleTouch(e);
        }
    }

    private void handleTouch(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            int position = view.getPosition(e);
            if (position != RecyclerView.NO_POSITION && predicate.canSelectMultiple()) {
                tracker.extendRange(position);
            }
            scroller.scroll(e.getY());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            reset();
        }
    }

    @Override
    public final boolean isResetRequired() {
        return started;
    }

    @Override
    public final void reset() {
        if (started) {
            started = false;
            monitor.stop();
        }
        tracker.endRange();
        scroller.reset();
    }
}

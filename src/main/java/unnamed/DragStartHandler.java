/*
 * Offers a mouse drag that starts on a row to the drag listener, which may take the events.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class DragStartHandler implements TouchListenerBase {

    private final RecyclerDetailsLookup detailsLookup;
    private final GestureCallback dragListener;

    public DragStartHandler(RecyclerDetailsLookup detailsLookup, GestureCallback dragListener, Object bandHelper) {
        this.detailsLookup = detailsLookup;
        this.dragListener = dragListener;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && e.isButtonPressed(MotionEvent.BUTTON_PRIMARY)
                && detailsLookup.getPosition(e) != RecyclerView.NO_POSITION && dragListener.onDragInitiated(e);
    }
}

/*
 * Resets every stateful piece of the selection machinery that needs it, when the selection is cleared or the list
 * cancels a touch.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ResetHelper implements TouchListenerBase {

    public final Object selectionObserver = new SelectionChangeListener(this, (byte) 1);
    public final Object touchListener = this;
    public final byte tag;
    private final List<Resettable> handlers = new ArrayList<>();

    public ResetHelper(byte tag) {
        this.tag = tag;
    }

    public final void addResetHandler(Resettable handler) {
        handlers.add(handler);
    }

    public final void resetAll() {
        for (Resettable handler : handlers) {
            if (handler.isResetRequired()) {
                handler.reset();
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            resetAll();
        }
        return false;
    }
}

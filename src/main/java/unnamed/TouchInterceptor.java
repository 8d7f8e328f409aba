/*
 * After a long press, takes the lifting finger's event from the row under it, so the long press doesn't also click
 * the row.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class TouchInterceptor implements TouchListenerBase, Resettable {

    private boolean longPressFired;

    public final void onLongPress() {
        longPressFired = true;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        if (longPressFired && e.getActionMasked() == MotionEvent.ACTION_UP) {
            longPressFired = false;
            return true;
        }
        if (longPressFired && e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            reset();
        }
        return false;
    }

    @Override
    public final boolean isResetRequired() {
        return longPressFired;
    }

    @Override
    public final void reset() {
        longPressFired = false;
    }
}

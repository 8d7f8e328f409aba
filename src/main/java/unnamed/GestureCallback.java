/*
 * Default listeners of the selection tracker: tag 0 for drags started on a row, tag 1 for context clicks. Neither
 * handles the event.
 */
package unnamed;

import android.view.MotionEvent;

public final class GestureCallback {

    public final byte tag;

    public GestureCallback(byte tag) {
        this.tag = tag;
    }

    public final boolean onDragInitiated(MotionEvent e) {
        return false;
    }
}

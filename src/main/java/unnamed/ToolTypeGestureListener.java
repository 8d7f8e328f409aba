/*
 * Passes the taps and long presses of the list's gesture detector to the handler registered for the event's tool
 * type. It listens for no double taps, so quick taps on rows each count.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ToolTypeGestureListener implements GestureDetector.OnGestureListener {

    public final ToolTypeRegistry registry = new ToolTypeRegistry();

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        GestureDetector.SimpleOnGestureListener handler = registry.get(e);
        return handler != null && handler.onSingleTapUp(e);
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        GestureDetector.SimpleOnGestureListener handler = registry.get(e);
        if (handler != null) {
            handler.onLongPress(e);
        }
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {}

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}

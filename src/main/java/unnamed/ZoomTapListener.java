/*
 * Taps on a ZoomImageView: a double tap zooms in at the finger, or back out when zoomed; dragging
 * one finger pans a zoomed image. Events of a pinch are left to the scale detector.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dalrilix.util.view.ZoomImageView;

public final class ZoomTapListener extends GestureDetector.SimpleOnGestureListener {

    public final ZoomImageView view;

    public ZoomTapListener(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        view.animateScale(view.currentScale > 1f ? 1f : 3f, event.getX(), event.getY());
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent start, MotionEvent event, float distanceX, float distanceY) {
        if (event.getPointerCount() > 1 || view.scaleDetector.isInProgress() || view.currentScale <= 1f) {
            return false;
        }
        view.scrollBy(distanceX, distanceY, false);
        return true;
    }
}

/*
 * Pinch zoom of a ZoomImageView: scales the image around the fingers, keeping the scale between 1
 * and 3.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.dalrilix.util.view.ZoomImageView;

public final class ZoomScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

    public final ZoomImageView view;

    public ZoomScaleListener(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scale = Math.max(1f, Math.min(3f, view.currentScale * detector.getScaleFactor()));
        view.zoomBy(scale / view.currentScale, detector.getFocusX(), detector.getFocusY());
        view.currentScale = scale;
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {}
}

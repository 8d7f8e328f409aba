/*
 * One frame of a ZoomImageView's animated zoom: scales from the current scale to the animated one
 * around the pivot.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.dalrilix.util.view.ZoomImageView;

public final class ZoomAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ZoomImageView view;
    public final float pivotX;
    public final float pivotY;

    public ZoomAnimatorUpdateListener(ZoomImageView view, float pivotX, float pivotY) {
        this.view = view;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        view.zoomBy(scale / view.currentScale, pivotX, pivotY);
        view.currentScale = scale;
    }
}

/*
 * Displays a drawable scaled to fit the view and lets the user pinch-zoom, tap and pan it.
 * baseMatrix holds the fit-to-view transform and suppMatrix the user zoom and pan; getDrawMatrix
 * combines them (base first), and the result is pushed with setImageMatrix. Touches go to a tap
 * detector and then a scale detector, whose listeners call back into zoomBy, scrollBy and
 * animateScale. Every zoom or pan runs centerDisplay, which keeps the image centred when smaller
 * than the view and stops gaps at its edges when larger. Layout changes and new drawables reset
 * the base fit and animate back to scale 1.
 */
package com.dalrilix.util.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import unnamed.BaseImageView;
import unnamed.ZoomAnimatorUpdateListener;
import unnamed.ZoomScaleListener;
import unnamed.ZoomTapListener;
import unnamed.ZoomTouchListener;

/**
 * Image view with pinch zooming and panning of its drawable.
 */
public final class ZoomImageView extends BaseImageView {

    /**
     * User transform applied after baseMatrix; reading its scale tells onTouchEvent whether the
     * image is zoomed in.
     */
    public final Matrix suppMatrix = new Matrix();
    public final Matrix baseMatrix = new Matrix();
    public final RectF displayRect = new RectF();
    /**
     * Scratch buffer reused for Matrix.getValues so no array is allocated per touch event.
     */
    public final float[] matrixValues = new float[9];
    public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * Reused output of getDrawMatrix, overwritten on every call, so callers must not keep the
     * returned reference.
     */
    public final Matrix drawMatrix = new Matrix();
    public final ZoomTouchListener touchListener;
    public final float touchSlop;

    public final ScaleGestureDetector scaleDetector;
    public final OverScroller scroller;
    public float currentScale = 1.0f;
    /**
     * Content size inside the padding; these initial values are replaced by onLayout, which
     * centerDisplay and resetBaseMatrix depend on.
     */
    public int viewWidth = this.getRight() - this.getLeft() - this.getPaddingLeft() - this.getPaddingRight();
    public int viewHeight = this.getBottom() - this.getTop() - this.getPaddingTop() - this.getPaddingBottom();
    public ValueAnimator animator;
    public final GestureDetector tapDetector;
    public static final int DEFAULT_MODE = 0;

    public ZoomImageView(Context context, AttributeSet atributes) {
        super(context, atributes, 0);
        ZoomScaleListener scaleListener = new ZoomScaleListener(this);
        touchListener = new ZoomTouchListener(this);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Matrix scale type is required for setImageMatrix to take effect instead of a built-in
        // fit.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
        scroller = new OverScroller(getContext(), new DecelerateInterpolator());
        tapDetector = new GestureDetector(getContext(), new ZoomTapListener(this));
    }

    // Static access to the drawable's current display rectangle
    public static final RectF displayRectOf(ZoomImageView view) {
        return view.getDisplayRect();
    }

    private float getCurrentScale() {
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(
                    0f,
                    0f,
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            // Maps the drawable's own bounds through base and user transforms, giving where the
            // image currently sits in view coordinates.
            getDrawMatrix().mapRect(rect);
            return rect;
        }
        return null;
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies suppMatrix after baseMatrix, so user zoom and pan act on the already
        // fitted image.
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    public final void scrollBy(float distanceX, float distanceY, boolean reset) {
        // reset replaces the whole user transform with an absolute translation, dropping any zoom;
        // otherwise the distances are subtracted from the current offset.
        if (reset) {
            suppMatrix.setTranslate(distanceX, distanceY);
        } else {
            suppMatrix.postTranslate(-distanceX, -distanceY);
        }
        // Runs before the matrix is applied, so a pan past an edge is pulled back within the same
        // update.
        centerDisplay();
        setImageMatrix(getDrawMatrix());
    }

    public final void resetBaseMatrix() {
        Drawable drawable = getDrawable();
        // With no drawable both sizes are 0, giving an empty source rectangle.
        int drawableWidth = drawable != null ? drawable.getIntrinsicWidth() : 0;
        int drawableHeight = drawable != null ? drawable.getIntrinsicHeight() : 0;
        RectF startRect = new RectF(0f, 0f, drawableWidth, drawableHeight);
        RectF desRect = new RectF(0f, 0f, viewWidth, viewHeight);
        // CENTER keeps aspect ratio: a 2000x1000 drawable in a 1000x1000 view scales by 0.5 to
        // 1000x500, offset 250 down.
        baseMatrix.setRectToRect(startRect, desRect, Matrix.ScaleToFit.CENTER);
        // Starts an animated return to scale 1 around the view centre, then applies baseMatrix
        // directly for the current frame.
        animateScale(1.0f, (float) viewWidth / 2, (float) viewHeight / 2);
        setImageMatrix(baseMatrix);
    }

    public final void centerDisplay() {
        RectF displayRect = getDisplayRect();
        if (displayRect == null) {
            return;
        }
        float top = 0.0f;
        float left = 0.0f;
        float viewHeight = this.viewHeight;
        float height = displayRect.height();
        float width = displayRect.width();
        float displayTop = displayRect.top;
        // Example for a 1000 pixel tall view: image height 600 with top 50 gives (400 / 2) - 50 =
        // 150, moving top to 200; height 1500 with top 20 shifts by -20; height 1500 with bottom
        // 900 shifts by +100 to close the gap.
        if (height <= viewHeight) {
            top = ((viewHeight - height) / 2) - displayTop;
        } else if (displayTop > 0) {
            top = -displayTop;
        } else {
            float displayBottom = displayRect.bottom;
            if (displayBottom < viewHeight) {
                top = (viewHeight - displayBottom);
            }
        }

        float viewWidth = this.viewWidth;
        float displayLeft = displayRect.left;
        // Same three cases horizontally: centre a narrow image, or pull a wide one so its left
        // edge is at most 0 and its right edge at least viewWidth.
        if (width <= viewWidth) {
            left = ((viewWidth - width) / 2) - displayLeft;
        } else if (displayLeft > 0) {
            left = -displayLeft;
        } else {
            float displayRight = displayRect.right;
            if (displayRight < viewWidth) {
                left = (viewWidth - displayRight);
            }
        }
        suppMatrix.postTranslate(left, top);
    }

    public final void animateScale(final float targetScale, final float pivotX, final float pivotY) {
        var checkedScale = targetScale;
        // Scale is clamped to the range 1 to 3, so 5 animates to 3 and 0.5 to 1.
        if (targetScale > 3) {
            checkedScale = 3.0f;
        } else if (targetScale < 1) {
            checkedScale = 1.0f;
        }
        // The old animator's listeners are removed before cancelling it, so cancellation cannot
        // deliver another update against the new animation.
        if (animator != null) {
            animator.removeAllUpdateListeners();
        }
        if (animator != null) {
            animator.cancel();
        }
        // Animates from currentScale over 300 milliseconds; the update listener receives the pivot
        // so frames scale around that point.
        ValueAnimator animation = ValueAnimator.ofFloat(currentScale, checkedScale);
        animation.setDuration(300);
        animation.addUpdateListener(new ZoomAnimatorUpdateListener(this, pivotX, pivotY));
        animation.setInterpolator(interpolator);
        animation.start();
        animator = animation;
    }

    public final void zoomBy(float scale, float pivotX, float pivotY) {
        // postScale around the pivot keeps the pivot point fixed on screen while everything else
        // moves away from or toward it.
        suppMatrix.postScale(scale, scale, pivotX, pivotY);
        centerDisplay();
        setImageMatrix(getDrawMatrix());
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Sizes are refreshed on every layout pass, but the base transform is only reset when the
        // bounds actually changed.
        viewWidth = right - left - getPaddingLeft() - getPaddingRight();
        viewHeight = bottom - top - getPaddingTop() - getPaddingBottom();
        if (changed) {
            resetBaseMatrix();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        suppMatrix.getValues(matrixValues);
        // While zoomed past 1 or mid-pinch, the parent is told not to intercept, so the gesture
        // pans or zooms the image instead of moving the container.
        boolean blockDrawerOpen = (matrixValues[Matrix.MSCALE_X] > 1f) || (scaleDetector.isInProgress());
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(blockDrawerOpen);
        }

        // The scale detector only sees events the tap detector did not handle.
        if (!tapDetector.onTouchEvent(event)) {
            scaleDetector.onTouchEvent(event);
        }
        // Always true, so this view keeps receiving the rest of every gesture it starts.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A null drawable leaves both matrices as they were, as does a source set by the
        // superclass constructor before the matrices exist; onLayout then fits it.
        if (drawable != null && suppMatrix != null) {
            resetBaseMatrix();
            suppMatrix.reset();
        }
    }
}

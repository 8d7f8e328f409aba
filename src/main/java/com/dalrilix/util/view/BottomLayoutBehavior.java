/*
 * Hides and reveals a bottom view by moving it down by the vertical distance scrolled, keeping it
 * between fully shown and fully hidden.
 */
package com.dalrilix.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import unnamed.BaseBehavior;

/**
 * Slides the bottom layout out of view as content scrolls vertically, and back in when it scrolls back.
 */
public final class BottomLayoutBehavior<V extends View> extends BaseBehavior {
    /**
     * CoordinatorLayout builds behaviors declared in layout XML through this two-argument
     * constructor; both arguments are ignored here.
     */
    public BottomLayoutBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        // Only a plain vertical scroll is accepted; a request whose axes combine vertical with
        // horizontal does not equal the constant and is refused.
        return axes == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        // Clamps the offset to the range from 0 to the child height; for height 120, offset 100
        // and dy 50 the sum 150 becomes 120 (fully hidden), and dy of -200 gives 0. consumed is
        // left untouched, so the content still scrolls the full distance.
        child.setTranslationY(Math.max(0f, Math.min(child.getHeight(), child.getTranslationY() + dy)));
    }
}

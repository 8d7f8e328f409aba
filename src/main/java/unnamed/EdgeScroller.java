/*
 * Scrolls the list while a selecting finger is near its top or bottom edge (the outer eighth of its height), faster
 * the closer to the edge, one step per animation frame.
 */
package unnamed;

import androidx.core.view.ViewCompat;

public final class EdgeScroller {

    public ScrollTarget scrollTarget;
    public Runnable scrollRunnable;
    private float y;
    private boolean scheduled;

    /** The finger is at this height in the list. */
    public final void scroll(float y) {
        this.y = y;
        if (!scheduled) {
            scheduled = true;
            ViewCompat.postOnAnimation(scrollTarget.view, scrollRunnable);
        }
    }

    public final void runScroll() {
        float height = scrollTarget.view.getHeight();
        float edge = height * 0.125f;
        float dy = y < edge ? y - edge : y > height - edge ? y - (height - edge) : 0;
        int step = (int) Math.max(-edge, Math.min(edge, dy));
        if (step == 0) {
            scheduled = false;
            return;
        }
        scrollTarget.view.scrollBy(0, step);
        ViewCompat.postOnAnimation(scrollTarget.view, scrollRunnable);
    }

    public final void reset() {
        scheduled = false;
        scrollTarget.view.removeCallbacks(scrollRunnable);
    }
}

/*
 * A task bound to its owner: tag 21 runs an edge scroller's step, tag 16 gives the long-press haptic feedback on the
 * builder's list.
 */
package unnamed;

import android.view.HapticFeedbackConstants;

public final class BoundRunnable implements Runnable {

    public final Object owner;
    public final byte tag;

    public BoundRunnable(Object owner, byte tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void run() {
        if (tag == 21) {
            ((EdgeScroller) owner).runScroll();
        } else {
            ((SelectionTrackerBuilder) owner).recyclerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        }
    }
}

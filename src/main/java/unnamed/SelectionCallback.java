/*
 * Two roles of the selection tracker: tag 5 is how a selection would be stored (the home tracker has no id, so
 * nothing is saved), tag 0 the default item-activated listener, which handles no activation.
 */
package unnamed;

import android.view.MotionEvent;

public final class SelectionCallback {

    public final byte tag;

    public SelectionCallback(byte tag) {
        this.tag = tag;
    }

    /** A tap on a row while nothing is selected: false lets the row's own click act. */
    public final boolean onItemActivated(int position, MotionEvent e) {
        return false;
    }
}

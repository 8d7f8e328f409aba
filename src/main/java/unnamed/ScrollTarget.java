/*
 * The list that the edge scroller moves.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollTarget {

    public final RecyclerView view;

    public ScrollTarget(RecyclerView view) {
        this.view = view;
    }
}

/*
 * Finds the list row under a touch: its adapter position, or RecyclerView.NO_POSITION.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerDetailsLookup {

    public final RecyclerView recyclerView;

    public RecyclerDetailsLookup(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final int getPosition(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        return child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
    }
}

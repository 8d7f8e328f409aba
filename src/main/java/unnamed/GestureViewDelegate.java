/*
 * The list as the gesture selector sees it: which row a moving finger is over.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class GestureViewDelegate extends RecyclerDetailsLookup {

    public GestureViewDelegate(RecyclerView recyclerView) {
        super(recyclerView);
    }
}

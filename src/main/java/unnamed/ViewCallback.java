/*
 * Runs a task on the list's next animation frame (tag 3).
 */
package unnamed;

import androidx.core.util.Consumer;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewCallback implements Consumer<Runnable> {

    public final RecyclerView recyclerView;
    public final byte tag;

    public ViewCallback(RecyclerView recyclerView, byte tag) {
        this.recyclerView = recyclerView;
        this.tag = tag;
    }

    @Override
    public final void accept(Runnable task) {
        ViewCompat.postOnAnimation(recyclerView, task);
    }
}

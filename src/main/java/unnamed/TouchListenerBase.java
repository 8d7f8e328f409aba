/*
 * A RecyclerView item touch listener whose touch and disallow callbacks do nothing unless overridden.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface TouchListenerBase extends RecyclerView.OnItemTouchListener {

    @Override
    default void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {}

    @Override
    default void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
}

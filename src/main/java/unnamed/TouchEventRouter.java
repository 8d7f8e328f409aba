/*
 * A touch listener of the list in one of three roles: made bare it routes each event to the listener registered for
 * the event's tool type; made with a gesture detector (tag 2) it feeds the detector and takes over the events the
 * detector handled; made with the touch interceptor (tag 0) it passes events to it. In every role a child's request
 * not to intercept holds until the next touch starts.
 */
package unnamed;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public final class TouchEventRouter implements TouchListenerBase, Resettable {

    private final HashMap<ToolTypeKey, RecyclerView.OnItemTouchListener> routes = new HashMap<>();
    private final GestureDetector detector;
    private final TouchInterceptor interceptor;
    private boolean disallowed;

    public TouchEventRouter() {
        this(null, null);
    }

    public TouchEventRouter(GestureDetector detector, byte tag) {
        this(detector, null);
    }

    public TouchEventRouter(TouchInterceptor interceptor, byte tag) {
        this(null, interceptor);
    }

    private TouchEventRouter(GestureDetector detector, TouchInterceptor interceptor) {
        this.detector = detector;
        this.interceptor = interceptor;
    }

    public final void register(ToolTypeKey key, RecyclerView.OnItemTouchListener listener) {
        routes.put(key, listener);
    }

    private RecyclerView.OnItemTouchListener target(MotionEvent e) {
        return interceptor != null ? interceptor : ToolTypeKey.find(routes, e);
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        if (disallowed && e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            disallowed = false;
        }
        if (disallowed) {
            return false;
        }
        if (detector != null) {
            return detector.onTouchEvent(e);
        }
        RecyclerView.OnItemTouchListener target = target(e);
        return target != null && target.onInterceptTouchEvent(recyclerView, e);
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        if (detector != null) {
            detector.onTouchEvent(e);
            return;
        }
        RecyclerView.OnItemTouchListener target = target(e);
        if (target != null) {
            target.onTouchEvent(recyclerView, e);
        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        disallowed |= disallowIntercept;
    }

    @Override
    public final boolean isResetRequired() {
        return disallowed || detector != null;
    }

    @Override
    public final void reset() {
        disallowed = false;
        if (detector != null) {
            // Ends whatever gesture the detector was following.
            long now = SystemClock.uptimeMillis();
            MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
            detector.onTouchEvent(cancel);
            cancel.recycle();
        }
    }
}

/*
 * The gesture handlers by tool type.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.HashMap;

public final class ToolTypeRegistry {

    public final HashMap<ToolTypeKey, GestureDetector.SimpleOnGestureListener> handlers = new HashMap<>();

    public final GestureDetector.SimpleOnGestureListener get(MotionEvent e) {
        return ToolTypeKey.find(handlers, e);
    }
}

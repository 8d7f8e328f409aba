/*
 * A hidden gesture: runs the action when a touch is held for two seconds before it is lifted.
 */
package widget;

import android.view.MotionEvent;
import android.view.View;

public class TouchActionListener implements View.OnTouchListener {

    private static final long HOLD_MILLIS = 2000;

    private final Runnable action;

    public TouchActionListener(Runnable action) {
        this.action = action;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getEventTime() - event.getDownTime() >= HOLD_MILLIS) {
            action.run();
        }
        return true;
    }
}

/*
 * Watches the touches of a view and calls back when they make a long press.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class GestureTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    public final Function0<?> callback;
    private GestureDetector detector;

    public GestureTouchListener(Function0<?> callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (detector == null) {
            detector = new GestureDetector(view.getContext(), this);
        }
        detector.onTouchEvent(event);
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        callback.invoke();
    }
}

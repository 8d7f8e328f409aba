/*
 * Hands touches of another view to a ZoomImageView's gesture handling.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.dalrilix.util.view.ZoomImageView;

public final class ZoomTouchListener implements View.OnTouchListener {

    public final ZoomImageView view;

    public ZoomTouchListener(ZoomImageView view) {
        this.view = view;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return view.onTouchEvent(event);
    }
}

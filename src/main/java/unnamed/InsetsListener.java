/*
 * Pads a view by the system bars at its sides and top, and at the bottom when asked; the insets go
 * on to the children unless consumed.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class InsetsListener implements View.OnApplyWindowInsetsListener {

    public final boolean consume;
    public final boolean bottom;

    public InsetsListener(boolean consume, boolean bottom) {
        this.consume = consume;
        this.bottom = bottom;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Insets bars = WindowInsetsCompat.toWindowInsetsCompat(insets, view).getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bottom ? bars.bottom : view.getPaddingBottom());
        return consume ? WindowInsetsCompat.CONSUMED.toWindowInsets() : insets;
    }
}

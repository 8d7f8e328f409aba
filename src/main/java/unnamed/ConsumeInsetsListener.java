/*
 * Pads a view at the bottom by the system bars and consumes the insets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public final class ConsumeInsetsListener implements View.OnApplyWindowInsetsListener {

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        int bottom = WindowInsetsCompat.toWindowInsetsCompat(insets, view).getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
        return WindowInsetsCompat.CONSUMED.toWindowInsets();
    }
}

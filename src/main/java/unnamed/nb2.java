/*
 * Window helpers.
 */
package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class nb2 {

    private nb2() {}

    public static void q(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}

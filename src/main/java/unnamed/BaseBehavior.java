/*
 * The base of the app's CoordinatorLayout behaviors.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BaseBehavior extends CoordinatorLayout.Behavior<View> {

    public BaseBehavior() {
        super();
    }
}

/*
 * The host activity's component manager.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class n4 {

    public final ComponentActivity activity;
    public re5 j0;

    public n4(ComponentActivity activity) {
        this.activity = activity;
    }

    public final Object b() {
        return AppComponent.from(activity).activityComponent;
    }

    /** Keeps the view model creation extras once the activity is created. */
    public final void c() {
        if (j0 == null) {
            j0 = new re5(activity.getDefaultViewModelCreationExtras());
        }
    }
}

/*
 * The base of the screens' view models: navigation requests go to the screen through the navigation stream as one-time events.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.navigation.NavDirections;

public class BaseViewModel extends ViewModel {

    /** Content of a navigation event that leaves the current screen. */
    public static final Object BACK = new Object();

    /** Events holding NavDirections, an Intent to start, or BACK. */
    public final LiveData<Event> navigation = new LiveData<>();

    public final void navigate(NavDirections directions) {
        navigation.setValue(new Event(directions));
    }

    public final void startActivity(Intent intent) {
        navigation.setValue(new Event(intent));
    }

    public final void finish() {
        navigation.setValue(new Event(BACK));
    }

    public final void close() {
        finish();
    }
}

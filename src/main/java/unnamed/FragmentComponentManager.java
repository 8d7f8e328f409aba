/*
 * Gives a fragment its dependency component, the one the app component holds for screens.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

public class FragmentComponentManager {

    public final Fragment fragment;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public final Object generatedComponent() {
        Preconditions.checkState(fragment.getHost() != null, "Hilt Fragments must be attached before creating the component.");
        return AppComponent.from(fragment.requireContext()).fragmentComponent;
    }

    /** The activity a context was made from, unwrapping context wrappers. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static Activity unwrapActivity(Context context) {
        return findActivity(context);
    }
}

/*
 * Gives a fragment the app's view model factory, under the name its callers use.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class HiltFactories {

    private HiltFactories() {}

    public static InjectingViewModelFactory create(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }
}

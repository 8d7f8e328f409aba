/*
 * Gives a fragment the app's view model factory over its default one.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class DefaultViewModelFactories {

    private DefaultViewModelFactories() {}

    public static bs1 getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        me0 factories = AppComponent.from(fragment.requireContext()).a();
        return new bs1((i42) factories.X, delegate, (xb) factories.Y);
    }
}

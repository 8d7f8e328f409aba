/*
 * Gives a fragment the app's view model factory over its default one.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class DefaultViewModelFactories {

    private DefaultViewModelFactories() {}

    public static InjectingViewModelFactory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        AppComponent component = AppComponent.from(fragment.requireContext());
        return new InjectingViewModelFactory(component.viewModelKeys, delegate, new ViewModelComponentBuilder(component));
    }
}

/*
 * A plain activity's view model factory: the app's view models are built by the component, any other by the delegate.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public final class InjectingViewModelFactory extends bs1 {

    public InjectingViewModelFactory(ViewModelKeySet viewModelKeys, ViewModelProvider.Factory delegate, xb componentBuilder) {
        super(viewModelKeys, delegate, componentBuilder);
    }
}

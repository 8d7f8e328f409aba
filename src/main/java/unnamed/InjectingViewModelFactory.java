/*
 * A plain activity's view model factory: the app's view models are built by the component, any other by the delegate.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class InjectingViewModelFactory implements ViewModelFactory {

    public final ViewModelKeySet viewModelKeys;
    public final ViewModelProvider.Factory delegate;
    public final xb componentBuilder;

    public InjectingViewModelFactory(ViewModelKeySet viewModelKeys, ViewModelProvider.Factory delegate, xb componentBuilder) {
        this.viewModelKeys = viewModelKeys;
        this.delegate = delegate;
        this.componentBuilder = componentBuilder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        if (viewModelKeys.contains(modelClass)) {
            return modelClass.cast(componentBuilder.create(modelClass, SavedStateHandleSupport.createSavedStateHandle(extras)));
        }
        return delegate.create(modelClass, extras);
    }
}

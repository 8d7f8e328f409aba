/*
 * The screens' view model factory: the app's view models are built by the component, any other by the delegate.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Set;

public final class InjectingViewModelFactory implements ViewModelProviderFactory {

    public final Set<Class<?>> viewModelKeys;
    public final ViewModelProvider.Factory delegate;
    public final ViewModelComponentBuilder componentBuilder;

    public InjectingViewModelFactory(Set<Class<?>> viewModelKeys, ViewModelProvider.Factory delegate,
            ViewModelComponentBuilder componentBuilder) {
        this.viewModelKeys = viewModelKeys;
        this.delegate = delegate;
        this.componentBuilder = componentBuilder;
    }

    @NonNull
    @Override
    public final <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        if (viewModelKeys.contains(modelClass)) {
            return modelClass.cast(componentBuilder.create(modelClass, SavedStateHandleSupport.createSavedStateHandle(extras)));
        }
        return delegate.create(modelClass, extras);
    }
}

/*
 * Builds one of the app's view models with its saved state.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class ViewModelComponentBuilder {

    public final AppComponent component;

    public ViewModelComponentBuilder(AppComponent component) {
        this.component = component;
    }

    public final ViewModel create(Class<?> modelClass, SavedStateHandle handle) {
        return component.createViewModel(modelClass, handle);
    }
}

/*
 * A view model factory (ViewModelProvider.Factory): the type of the screens' default factories.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public interface ViewModelFactory extends ViewModelProvider.Factory {
}

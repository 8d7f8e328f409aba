/*
 * A view model factory (ViewModelProvider.Factory) under the name its callers use.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public interface ViewModelProviderFactory extends ViewModelProvider.Factory {
}

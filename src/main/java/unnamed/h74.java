/*
 * A view model factory under the name its callers use; of() gives one that asks another factory.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public interface h74 extends ViewModelFactory {

    static h74 of(ViewModelProvider.Factory factory) {
        return new h74() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                return factory.create(modelClass, extras);
            }
        };
    }
}

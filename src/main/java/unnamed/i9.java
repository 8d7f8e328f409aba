/*
 * The base of the host activity (AppCompatActivity): h() adds a context listener, d() gives the default view model factory.
 */
package unnamed;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class i9 extends AppCompatActivity {

    public final void h(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d();
    }

    public h74 d() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return new h74() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                return factory.create(modelClass, extras);
            }
        };
    }
}

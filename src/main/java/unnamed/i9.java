/*
 * The base of the host activity (AppCompatActivity): h() adds a context listener, d() gives the default view model factory.
 */
package unnamed;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class i9 extends AppCompatActivity {

    public final void h(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d();
    }

    public h74 d() {
        return h74.of(super.getDefaultViewModelProviderFactory());
    }
}

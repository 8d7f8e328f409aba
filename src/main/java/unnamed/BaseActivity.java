/*
 * The base of the app's plain (non-AppCompat) activities: its view model factory under the name its subclasses
 * override, and its lifecycle as the holder of the lifecycle's coroutine scope.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseActivity extends ComponentActivity {

    /** The activity's default view model factory; subclasses wrap it. */
    public ViewModelFactory getViewModelFactory() {
        return ViewModelFactory.of(super.getDefaultViewModelProviderFactory());
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return getViewModelFactory();
    }

    public final LifecycleRef getLifecycleRegistry() {
        return new LifecycleRef(getLifecycle());
    }

    /** The activity's lifecycle and the slot where its coroutine scope is kept. */
    public static final class LifecycleRef {

        public final Lifecycle lifecycle;

        public LifecycleRef(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public final LifecycleRef getInternalScope() {
            return this;
        }

        public final AtomicReference<Object> getReference() {
            return lifecycle.getInternalScopeRef();
        }
    }
}

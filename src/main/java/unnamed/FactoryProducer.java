/*
 * The factory lambda of by viewModels(): the owner's default factory, else the fragment's.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.functions.Function0;

public class FactoryProducer implements Function0<Object> {

    public final Fragment fragment;
    public final Lazy owner;
    public final byte tag;

    public FactoryProducer(Fragment fragment, Lazy owner, byte tag) {
        this.fragment = fragment;
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        Object value = owner.getValue();
        return value instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) value).getDefaultViewModelProviderFactory()
                : fragment.getDefaultViewModelProviderFactory();
    }
}

/*
 * Produces the CreationExtras used when a view model is created for a lazily resolved store owner.
 */
package com.dalrilix.ui.rate;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Lazy $owner$delegate;
    final Function0 $extrasProducer;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerDelegate) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$owner$delegate = ownerDelegate;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 extrasProducer = this.$extrasProducer;
        // A non-null result from an explicit producer wins. When the producer is absent or returns
        // null, the owner's default extras are used if the owner offers them, otherwise
        // CreationExtras.Empty. RateAppDialog passes a null producer, so it always takes the owner
        // path.
        if (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}

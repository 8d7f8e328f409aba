/*
 * The host activity's view model producers: tag 0 the factory, tag 1 the store, tag 2 the creation extras.
 */
package unnamed;

import com.dalrilix.ui.HostActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelProducer implements Function0<Object> {

    public final HostActivity activity;
    public final byte tag;

    public ActivityViewModelProducer(HostActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}

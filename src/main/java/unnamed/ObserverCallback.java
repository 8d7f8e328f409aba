/*
 * Handles values observed by a screen: tag 2 runs the host activity's navigation events; tag 5 shows the coffee products.
 */
package unnamed;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.HostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObserverCallback implements Function1<Object, Unit> {

    public final Object owner;
    public final byte tag;

    public ObserverCallback(Object owner, byte tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (tag) {
            case 2: {
                Object content = ((Event) value).getContentIfNotHandled();
                if (content != null) {
                    NavHostFragment host = (NavHostFragment) ((HostActivity) owner).getSupportFragmentManager()
                            .findFragmentById(R.id.nav_host_fragment);
                    host.getNavController().navigate((NavDirections) content);
                }
                break;
            }
            case 5:
                // CoffeeDialog: products
                ((com.dalrilix.ui.coffee.CoffeeDialog) owner).adapter.submitList((java.util.List<?>) value);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}

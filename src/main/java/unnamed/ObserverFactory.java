/*
 * Handles the events a screen observes: tag 15 the essential permissions dialog's, 23 the info screen's, 26 the PIN screen's.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObserverFactory implements Function1<Object, Unit> {

    public final Object owner;
    public final byte tag;

    public ObserverFactory(Object owner, byte tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (tag) {
            case 15: {
                // EssentialPermissionsDialog: events ask for these permissions
                Object permissions = ((Event) value).getContentIfNotHandled();
                if (permissions != null) {
                    ((com.dalrilix.ui.permissions.essential.EssentialPermissionsDialog) owner).permissionLauncher.launch(permissions);
                }
                break;
            }
            case 23:
                // InfoFragment: events
                break;
            case 26:
                // LoginFragment: events
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}

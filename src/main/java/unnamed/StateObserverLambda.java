/*
 * Handles the events a screen observes: tag 2 the optional permissions dialog's, 11 the report screen's.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateObserverLambda implements Function1<Object, Unit> {

    public final Object owner;
    public final byte tag;

    public StateObserverLambda(Object owner, byte tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (tag) {
            case 2: {
                // OptionalPermissionsDialog: event opens a settings screen, if the system has it
                Object intent = ((Event) value).getContentIfNotHandled();
                if (intent != null) {
                    try {
                        ((androidx.fragment.app.Fragment) owner).startActivity((android.content.Intent) intent);
                    } catch (android.content.ActivityNotFoundException ignored) {
                        // no such settings screen on this system
                    }
                }
                break;
            }
            case 11: {
                // ReportFragment: event, the report shown (null until loaded or when it is gone)
                com.dalrilix.ui.report.ReportFragment fragment = (com.dalrilix.ui.report.ReportFragment) owner;
                com.dalrilix.svdsoftware.database.entity.Report report = (com.dalrilix.svdsoftware.database.entity.Report) value;
                if (report != null) {
                    fragment.reportAdapter.submitList(new java.util.ArrayList<Object>(report.photos));
                    fragment.listAdapter.submitList(new java.util.ArrayList<Object>(report.apps));
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}

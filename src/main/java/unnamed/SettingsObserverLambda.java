/*
 * The advanced settings' events (tag 1): shows the message an event holds.
 */
package unnamed;

import android.widget.Toast;

import com.dalrilix.ui.settings.advanced.AdvancedSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsObserverLambda implements Function1<Object, Unit> {

    public final AdvancedSettingsFragment fragment;
    public final byte tag;

    public SettingsObserverLambda(AdvancedSettingsFragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final Unit invoke(Object event) {
        Object message = ((Event) event).getContentIfNotHandled();
        if (message != null) {
            Toast.makeText(fragment.requireContext(), (Integer) message, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}

/*
 * The settings hub's hidden touch (tag 21): it opens the advanced settings.
 */
package unnamed;

import androidx.navigation.ActionOnlyNavDirections;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.settings.main.MainSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GestureCallbackLambda implements Function0<Unit> {

    public final MainSettingsFragment fragment;
    public final byte tag;

    public GestureCallbackLambda(MainSettingsFragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final Unit invoke() {
        fragment.getViewModel().navigate(new ActionOnlyNavDirections(R.id.to_advanced_settings_fragment));
        return Unit.INSTANCE;
    }
}

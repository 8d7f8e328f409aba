/*
 * Makes the home screen's adapter (tag 18): a click on a report goes to the screen's view model.
 */
package unnamed;

import com.dalrilix.ui.home.HomeFragment;

import kotlin.jvm.functions.Function0;

public final class AdapterProvider implements Function0<Object> {

    public final HomeFragment fragment;
    public final byte tag;

    public AdapterProvider(HomeFragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        return new HomeAdapter(id -> fragment.getViewModel().onReportClick(id));
    }
}

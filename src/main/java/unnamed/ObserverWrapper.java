/*
 * Observes a screen's state: wrapping a Kotlin function (tags 21 and 22) it passes each value on; made with a screen it handles that screen's state, tag 14 the discount dialog's, 17 the filter dialog's, 21 the home screen's.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObserverWrapper implements Function1<Object, Unit>, androidx.lifecycle.Observer<Object> {

    public final Object owner;
    public final byte tag;

    public ObserverWrapper(Object owner, byte tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object value) {
        if (owner instanceof Function1) {
            ((Function1<Object, ?>) owner).invoke(value);
        } else {
            invoke(value);
        }
    }

    @Override
    public final Unit invoke(Object value) {
        switch (tag) {
            case 14:
                // DiscountDialog: uiState
                ((FragmentDiscountBinding) ((BaseDialog) owner).binding).setUiState((DiscountViewModel.UiState) value);
                break;
            case 17:
                // FilterDialog: filterState
                break;
            case 21:
                // HomeFragment: uiState
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}

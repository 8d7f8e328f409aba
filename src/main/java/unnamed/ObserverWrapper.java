/*
 * Observes a screen's state: wrapping a Kotlin function (tags 21 and 22) it passes each value on; made with a screen it handles that screen's state, tag 14 the discount dialog's, 17 the filter dialog's, 21 the home screen's.
 */
package unnamed;

import com.dalrilix.ui.filter.FilterDialog;
import com.dalrilix.ui.home.HomeFragment;
import com.google.android.material.chip.Chip;

import databinding.DialogFilterBinding;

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
            case 17: {
                // FilterDialog: filterState. The chips show the filter; checks go first, as each group keeps one.
                DialogFilterBinding binding = (DialogFilterBinding) ((FilterDialog) owner).binding;
                ReportFilter filter = (ReportFilter) value;
                Chip[] periods = {binding.firstSingleChip, binding.secondSingleChip, binding.thirdSingleChip,
                        binding.fourthSingleChip};
                periods[filter.period].setChecked(true);
                Chip[] kinds = {binding.firstMultiChip, binding.secondMultiChip, binding.thirdMultiChip};
                for (int pass = 0; pass < 2; pass++) {
                    for (int i = 0; i < kinds.length; i++) {
                        if (filter.kinds[i] == (pass == 0)) {
                            kinds[i].setChecked(filter.kinds[i]);
                        }
                    }
                }
                break;
            }
            case 21: {
                // HomeFragment: uiState. The list shows the reports; the tracker and the menu follow the selection.
                HomeFragment fragment = (HomeFragment) owner;
                HomeViewModel.UiState state = (HomeViewModel.UiState) value;
                fragment.getAdapter().submitList(state.reports);
                if (!fragment.selectionTracker.getSelection().equals(state.selection)) {
                    fragment.selectionTracker.setSelection(state.selection);
                }
                boolean selecting = !state.selection.isEmpty();
                HomeFragment.setMenuItemsVisible(((HomeFragmentBinding) fragment.binding).toolbar.getMenu(),
                        !selecting, !selecting, selecting, selecting);
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}

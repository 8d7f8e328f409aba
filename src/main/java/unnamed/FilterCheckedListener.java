/*
 * The filter dialog's chips: tags 0 to 3 choose the period, tags 4 to 6 show or hide a report kind. The chip's state
 * is read after its group has had its say, since a group that requires a choice checks its last chip again.
 */
package unnamed;

import android.widget.CompoundButton;

import com.dalrilix.ui.filter.FilterDialog;

public final class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final FilterDialog dialog;
    public final byte tag;

    public FilterCheckedListener(FilterDialog dialog, byte tag) {
        this.dialog = dialog;
        this.tag = tag;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (tag < 4) {
            if (button.isChecked()) {
                dialog.getViewModel().selectPeriod(tag);
            }
        } else {
            dialog.getViewModel().showKind(tag - 4, button.isChecked());
        }
    }
}

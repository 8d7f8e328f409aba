/*
 * The filter dialog's buttons: tag 0 applies the filter, tag 1 closes the dialog without it.
 */
package unnamed;

import android.view.View;

import com.dalrilix.ui.filter.FilterDialog;

public final class FilterClickListener implements View.OnClickListener {

    public final FilterDialog dialog;
    public final byte tag;

    public FilterClickListener(FilterDialog dialog, byte tag) {
        this.dialog = dialog;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        if (tag == 0) {
            dialog.getViewModel().apply();
        } else {
            dialog.getViewModel().finish();
        }
    }
}

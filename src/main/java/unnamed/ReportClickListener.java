/*
 * The report screen's buttons: tag 0 closes the report, 1 shares it, 2 deletes it.
 */
package unnamed;

import android.view.View;

import com.dalrilix.ui.report.ReportFragment;

public final class ReportClickListener implements View.OnClickListener {

    public final ReportFragment fragment;
    public final byte tag;

    public ReportClickListener(ReportFragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        switch (tag) {
            case 0:
                fragment.getViewModel().close();
                break;
            case 1:
                fragment.getViewModel().share();
                break;
            case 2:
                fragment.getViewModel().delete();
                break;
            default:
                break;
        }
    }
}

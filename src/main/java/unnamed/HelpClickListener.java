/*
 * The help screen's clicks: the tag is the row, 0 to 4, opened by the view model.
 */
package unnamed;

import android.view.View;

import com.dalrilix.ui.help.HelpFragment;

public final class HelpClickListener implements View.OnClickListener {

    public final HelpFragment fragment;
    public final byte tag;

    public HelpClickListener(HelpFragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        fragment.getViewModel().open(tag);
    }
}

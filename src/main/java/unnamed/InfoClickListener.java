/*
 * The info screen's clicks: the tag is the row, 0 to 6, opened by the view model.
 */
package unnamed;

import android.view.View;

import com.dalrilix.ui.info.InfoFragment;

public final class InfoClickListener implements View.OnClickListener {

    public final InfoFragment fragment;
    public final byte tag;

    public InfoClickListener(InfoFragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        fragment.getViewModel().open(tag);
    }
}

/*
 * The home screen's clicks: tag 0 the toolbar's navigation icon (information), tag 1 the action button (the
 * permissions that monitoring needs).
 */
package unnamed;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.home.HomeFragment;

public final class HomeClickListener implements View.OnClickListener {

    public final HomeFragment fragment;
    public final byte tag;

    public HomeClickListener(HomeFragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        fragment.getViewModel().navigate(new ActionOnlyNavDirections(tag == 0 ? R.id.to_info_fragment : R.id.to_essential_permissions_dialog));
    }
}

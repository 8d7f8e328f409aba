/*
 * Follows the home app bar: while it is fully shown the action button shows its label, once it scrolls away the
 * button shrinks to its icon.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final HomeFragmentBinding binding;

    public AppBarOffsetListener(HomeFragmentBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            binding.actionButton.extend();
        } else {
            binding.actionButton.shrink();
        }
    }
}

/*
 * Reports the page a screen's pager shows to its view model: tag 1 the tutorial's, 2 the zoom screen's.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.dalrilix.ui.tutor.TutorialFragment;
import com.dalrilix.ui.zoom.ZoomFragment;

public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final Object owner;
    public final byte tag;

    public PageChangeCallback(Object owner, byte tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (tag) {
            case 1:
                ((TutorialFragment) owner).getViewModel().onPageSelected(position);
                break;
            case 2:
                ((ZoomViewModel) ((ZoomFragment) owner).getViewModel()).onPageSelected(position);
                break;
            default:
                break;
        }
    }
}

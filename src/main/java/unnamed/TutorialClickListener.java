/*
 * The tutorial's buttons: tag 0 goes to the previous page, 1 to the next, 2 finishes the tutorial.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dalrilix.ui.tutor.TutorialFragment;

public final class TutorialClickListener implements View.OnClickListener {

    public final TutorialFragment fragment;
    public final byte tag;

    public TutorialClickListener(TutorialFragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        ViewPager2 pager = ((FragmentTutorialBinding) fragment.binding).pager;
        switch (tag) {
            case 0:
                // The pager keeps the page within its range: on the first page this stays there.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
                break;
            case 1:
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                break;
            case 2:
                fragment.getViewModel().finishTutorial();
                break;
            default:
                break;
        }
    }
}

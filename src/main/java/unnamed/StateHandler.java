/*
 * Renders a screen's state: tag 20 the tutorial's page (previous shown after the first page, next
 * before the last, finish on the last); tag 23 the zoom screen's photos, shown from the one opened.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dalrilix.ui.tutor.TutorialFragment;
import com.dalrilix.ui.zoom.ZoomFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateHandler implements Function1<Object, Unit> {

    public final Object owner;
    public final byte tag;

    public StateHandler(Object owner, byte tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (tag) {
            case 20: {
                FragmentTutorialBinding binding = (FragmentTutorialBinding) ((TutorialFragment) owner).binding;
                int page = (Integer) value;
                int last = binding.pager.getAdapter().getItemCount() - 1;
                binding.buttonPrev.setVisibility(page > 0 ? View.VISIBLE : View.INVISIBLE);
                binding.buttonNext.setVisibility(page < last ? View.VISIBLE : View.GONE);
                binding.buttonFinish.setVisibility(page < last ? View.GONE : View.VISIBLE);
                break;
            }
            case 23: {
                ZoomFragment fragment = (ZoomFragment) owner;
                ZoomViewModel viewModel = (ZoomViewModel) fragment.getViewModel();
                ViewPager2 pager = ((FragmentZoomBinding) fragment.binding).pager;
                fragment.adapter.submitList(new ArrayList<Object>((List<?>) value),
                        () -> pager.setCurrentItem(viewModel.getPosition(), false));
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * The tutorial screen's binding (fragment_tutorial): the pager of pages and the bottom panel with
 * the previous, next and finish buttons.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrilix.svdsoftware.R;

public abstract class FragmentTutorialBinding extends DataBindingBase {

    public final ViewPager2 pager;
    public final View buttonPrev;
    public final View buttonNext;
    public final View buttonFinish;
    public final View bottomPanel;

    public FragmentTutorialBinding(DataBindingComponent component, View root) {
        super(component, root);
        pager = root.findViewById(R.id.pager);
        buttonPrev = root.findViewById(R.id.button_prev);
        buttonNext = root.findViewById(R.id.button_next);
        buttonFinish = root.findViewById(R.id.button_finish);
        bottomPanel = root.findViewById(R.id.bottom_panel);
    }
}

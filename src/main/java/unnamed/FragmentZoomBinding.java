/*
 * The zoom screen's binding (fragment_zoom): the pager of photos.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrilix.svdsoftware.R;

public abstract class FragmentZoomBinding extends DataBindingBase {

    public final ViewPager2 pager;

    public FragmentZoomBinding(DataBindingComponent component, View root) {
        super(component, root);
        pager = root.findViewById(R.id.pager);
    }
}

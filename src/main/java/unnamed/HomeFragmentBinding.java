/*
 * The views of fragment_home that the home screen sets up: toolbar, report list, action button and app bar.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilix.svdsoftware.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class HomeFragmentBinding extends DataBindingBase {

    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final ExtendedFloatingActionButton actionButton;
    public final AppBarLayout appBarLayout;

    public HomeFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        recyclerView = root.findViewById(R.id.recycler_view);
        actionButton = root.findViewById(R.id.action_button);
        appBarLayout = root.findViewById(R.id.app_bar_layout);
    }
}

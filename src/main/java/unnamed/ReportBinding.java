/*
 * The report screen's binding (fragment_report): the photo carousel, the list of apps, the
 * container padded by the system bars and the three buttons (close, share, delete).
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilix.svdsoftware.R;

public abstract class ReportBinding extends DataBindingBase {

    public final RecyclerView carouselList;
    public final RecyclerView list;
    public final View container;
    public final View firstButton;
    public final View secondButton;
    public final View thirdButton;

    public ReportBinding(DataBindingComponent component, View root) {
        super(component, root);
        carouselList = root.findViewById(R.id.carousel_list);
        list = root.findViewById(R.id.list);
        container = root.findViewById(R.id.container);
        firstButton = root.findViewById(R.id.first_button);
        secondButton = root.findViewById(R.id.second_button);
        thirdButton = root.findViewById(R.id.third_button);
    }
}

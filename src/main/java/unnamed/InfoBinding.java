/*
 * The views of the info screen (fragment_info): its seven rows.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.R;

public abstract class InfoBinding extends DataBindingBase {

    public final View firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem, seventhItem;

    public InfoBinding(DataBindingComponent component, View root) {
        super(component, root);
        firstItem = root.findViewById(R.id.first_item);
        secondItem = root.findViewById(R.id.second_item);
        thirdItem = root.findViewById(R.id.third_item);
        fourthItem = root.findViewById(R.id.fourth_item);
        fifthItem = root.findViewById(R.id.fifth_item);
        sixthItem = root.findViewById(R.id.sixth_item);
        seventhItem = root.findViewById(R.id.seventh_item);
    }
}

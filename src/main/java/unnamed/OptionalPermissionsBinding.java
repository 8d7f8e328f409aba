/*
 * The views of the optional permissions dialog.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.R;

public abstract class OptionalPermissionsBinding extends DataBindingBase {

    public final CompoundButton firstSwitch;
    public final CompoundButton secondSwitch;
    public final View button;

    public OptionalPermissionsBinding(DataBindingComponent component, View root) {
        super(component, root);
        firstSwitch = root.findViewById(R.id.firstSwitch);
        secondSwitch = root.findViewById(R.id.secondSwitch);
        button = root.findViewById(R.id.button);
    }
}

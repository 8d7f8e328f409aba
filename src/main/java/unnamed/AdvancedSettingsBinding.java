/*
 * The views of the advanced settings: two switches and four buttons.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.R;

public abstract class AdvancedSettingsBinding extends DataBindingBase {

    public final CompoundButton firstSwitch;
    public final CompoundButton secondSwitch;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;

    public AdvancedSettingsBinding(DataBindingComponent component, View root) {
        super(component, root);
        firstSwitch = root.findViewById(R.id.first_switch);
        secondSwitch = root.findViewById(R.id.second_switch);
        firstButton = root.findViewById(R.id.first_button);
        secondButton = root.findViewById(R.id.second_button);
        thirdButton = root.findViewById(R.id.third_button);
        fourthButton = root.findViewById(R.id.fourth_button);
    }
}

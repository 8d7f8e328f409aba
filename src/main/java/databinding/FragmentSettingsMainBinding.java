/*
 * Binding of fragment_settings_main.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class FragmentSettingsMainBinding extends DataBindingBase {

    public FragmentSettingsMainBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

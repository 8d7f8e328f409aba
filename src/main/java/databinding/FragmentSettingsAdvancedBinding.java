/*
 * Binding of fragment_settings_advanced.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class FragmentSettingsAdvancedBinding extends DataBindingBase {

    public FragmentSettingsAdvancedBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

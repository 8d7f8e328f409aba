/*
 * Binding of fragment_settings_reports.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class FragmentSettingsReportsBinding extends DataBindingBase {

    public FragmentSettingsReportsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

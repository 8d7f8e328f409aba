/*
 * Binding of fragment_settings_reports.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.ReportsSettingsBinding;

public class FragmentSettingsReportsBinding extends ReportsSettingsBinding {

    public FragmentSettingsReportsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

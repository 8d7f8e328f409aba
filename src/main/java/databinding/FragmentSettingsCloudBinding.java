/*
 * Binding of fragment_settings_cloud.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class FragmentSettingsCloudBinding extends DataBindingBase {

    public FragmentSettingsCloudBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

/*
 * Binding of fragment_settings_notifications.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class FragmentSettingsNotificationsBinding extends DataBindingBase {

    public FragmentSettingsNotificationsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

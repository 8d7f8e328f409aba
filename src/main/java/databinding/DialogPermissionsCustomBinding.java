/*
 * Binding of dialog_permissions_custom.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.CustomPermissionsBinding;

public class DialogPermissionsCustomBinding extends CustomPermissionsBinding {

    public DialogPermissionsCustomBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

/*
 * Binding of dialog_permissions_optional.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class DialogPermissionsOptionalBinding extends DataBindingBase {

    public DialogPermissionsOptionalBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

/*
 * Binding of dialog_permissions_custom.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class DialogPermissionsCustomBinding extends DataBindingBase {

    public DialogPermissionsCustomBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

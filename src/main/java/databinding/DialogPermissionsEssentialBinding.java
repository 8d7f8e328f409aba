/*
 * Binding of dialog_permissions_essential.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class DialogPermissionsEssentialBinding extends DataBindingBase {

    public DialogPermissionsEssentialBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

/*
 * Binding of dialog_permissions_optional; its viewModel variable sets both switches from the view
 * model's state.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.BR;

import unnamed.OptionalPermissionsBinding;
import unnamed.OptionalPermissionsViewModel;

public class DialogPermissionsOptionalBinding extends OptionalPermissionsBinding {

    public DialogPermissionsOptionalBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        ((OptionalPermissionsViewModel) variable).state.observe(getLifecycleOwner(), state -> {
            firstSwitch.setEnabled(state.usageEnabled);
            firstSwitch.setChecked(state.usageGranted);
            secondSwitch.setEnabled(state.additionalEnabled);
            secondSwitch.setChecked(state.additionalGranted);
        });
        return true;
    }
}

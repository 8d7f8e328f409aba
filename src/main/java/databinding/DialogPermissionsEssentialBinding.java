/*
 * Binding of dialog_permissions_essential; its viewModel variable fills the permission list from
 * the view model's state.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.ListAdapter;

import com.dalrilix.svdsoftware.BR;

import unnamed.EssentialPermissionsBinding;
import unnamed.EssentialPermissionsViewModel;

public class DialogPermissionsEssentialBinding extends EssentialPermissionsBinding {

    public DialogPermissionsEssentialBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        ((EssentialPermissionsViewModel) variable).state.observe(getLifecycleOwner(), state -> {
            if (permissionsList.getAdapter() instanceof ListAdapter) {
                ((ListAdapter) permissionsList.getAdapter()).submitList(state.items);
            }
        });
        return true;
    }
}

/*
 * Binding of fragment_help.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHelpBinding extends unnamed.FragmentHelpBinding {

    public FragmentHelpBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

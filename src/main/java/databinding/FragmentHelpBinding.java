/*
 * Binding of fragment_help.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class FragmentHelpBinding extends DataBindingBase {

    public FragmentHelpBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

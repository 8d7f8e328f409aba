/*
 * Binding of fragment_login.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class FragmentLoginBinding extends DataBindingBase {

    public FragmentLoginBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

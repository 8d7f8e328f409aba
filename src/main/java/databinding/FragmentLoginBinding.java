/*
 * Binding of fragment_login.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.LoginBinding;

public class FragmentLoginBinding extends LoginBinding {

    public FragmentLoginBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

/*
 * Binding of fragment_home.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class FragmentHomeBinding extends DataBindingBase {

    public FragmentHomeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

/*
 * Binding of fragment_home.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.HomeFragmentBinding;

public class FragmentHomeBinding extends HomeFragmentBinding {

    public FragmentHomeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

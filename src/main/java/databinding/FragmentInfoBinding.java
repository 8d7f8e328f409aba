/*
 * Binding of fragment_info.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.InfoBinding;

public class FragmentInfoBinding extends InfoBinding {

    public FragmentInfoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

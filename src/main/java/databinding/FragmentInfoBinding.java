/*
 * Binding of fragment_info.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class FragmentInfoBinding extends DataBindingBase {

    public FragmentInfoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

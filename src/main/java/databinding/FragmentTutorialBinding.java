/*
 * Binding of fragment_tutorial.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class FragmentTutorialBinding extends DataBindingBase {

    public FragmentTutorialBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

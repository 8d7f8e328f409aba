/*
 * Binding of fragment_tutorial.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentTutorialBinding extends unnamed.FragmentTutorialBinding {

    public FragmentTutorialBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

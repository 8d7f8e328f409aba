/*
 * Binding of item_tutorial.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class ItemTutorialBinding extends DataBindingBase {

    public ItemTutorialBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

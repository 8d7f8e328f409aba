/*
 * Binding of item_coffee.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class ItemCoffeeBinding extends DataBindingBase {

    public ItemCoffeeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

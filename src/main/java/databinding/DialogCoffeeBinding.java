/*
 * Binding of dialog_coffee.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class DialogCoffeeBinding extends DataBindingBase {

    public DialogCoffeeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

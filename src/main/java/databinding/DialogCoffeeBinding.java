/*
 * Binding of dialog_coffee.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.CoffeeDialogBinding;

public class DialogCoffeeBinding extends CoffeeDialogBinding {

    public DialogCoffeeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

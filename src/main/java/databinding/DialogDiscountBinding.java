/*
 * Binding of dialog_discount.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.FragmentDiscountBinding;

public class DialogDiscountBinding extends FragmentDiscountBinding {

    public DialogDiscountBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

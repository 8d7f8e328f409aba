/*
 * Binding of dialog_discount.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class DialogDiscountBinding extends DataBindingBase {

    public DialogDiscountBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

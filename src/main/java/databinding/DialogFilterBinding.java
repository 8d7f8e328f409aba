/*
 * Binding of dialog_filter.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class DialogFilterBinding extends DataBindingBase {

    public DialogFilterBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

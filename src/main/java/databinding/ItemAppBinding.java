/*
 * Binding of item_app.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class ItemAppBinding extends DataBindingBase {

    public ItemAppBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

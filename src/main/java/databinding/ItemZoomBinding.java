/*
 * Binding of item_zoom.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class ItemZoomBinding extends DataBindingBase {

    public ItemZoomBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

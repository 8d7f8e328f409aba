/*
 * Binding of item_photo.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class ItemPhotoBinding extends DataBindingBase {

    public ItemPhotoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

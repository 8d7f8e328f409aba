/*
 * Binding of item_photo: one photo of the report carousel.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.R;

import unnamed.DataBindingBase;

public class ItemPhotoBinding extends DataBindingBase {

    public final ImageView image;

    public ItemPhotoBinding(DataBindingComponent component, View root) {
        super(component, root);
        image = root.findViewById(R.id.image);
    }
}

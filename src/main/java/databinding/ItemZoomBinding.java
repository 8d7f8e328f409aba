/*
 * Binding of item_zoom: one zoomable photo of the zoom pager.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.util.view.ZoomImageView;

import unnamed.DataBindingBase;

public class ItemZoomBinding extends DataBindingBase {

    public final ZoomImageView image;

    public ItemZoomBinding(DataBindingComponent component, View root) {
        super(component, root);
        image = root.findViewById(R.id.image);
    }
}

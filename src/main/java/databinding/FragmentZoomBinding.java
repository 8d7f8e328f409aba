/*
 * Binding of fragment_zoom.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentZoomBinding extends unnamed.FragmentZoomBinding {

    public FragmentZoomBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

/*
 * Binding of fragment_zoom.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class FragmentZoomBinding extends DataBindingBase {

    public FragmentZoomBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

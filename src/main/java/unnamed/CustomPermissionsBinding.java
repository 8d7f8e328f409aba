/*
 * The views of the custom permissions dialog.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.R;

public abstract class CustomPermissionsBinding extends DataBindingBase {

    public final View firstButton;
    public final View secondButton;

    public CustomPermissionsBinding(DataBindingComponent component, View root) {
        super(component, root);
        firstButton = root.findViewById(R.id.firstButton);
        secondButton = root.findViewById(R.id.secondButton);
    }
}

/*
 * The views of the essential permissions dialog.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilix.svdsoftware.R;

public abstract class EssentialPermissionsBinding extends DataBindingBase {

    public final RecyclerView permissionsList;
    public final View firstButton;
    public final View secondButton;

    public EssentialPermissionsBinding(DataBindingComponent component, View root) {
        super(component, root);
        permissionsList = root.findViewById(R.id.permissionsList);
        firstButton = root.findViewById(R.id.firstButton);
        secondButton = root.findViewById(R.id.secondButton);
    }
}

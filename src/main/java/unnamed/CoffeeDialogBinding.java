/*
 * Binding of dialog_coffee as the coffee dialog names it: the list of products.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrilix.svdsoftware.R;

public abstract class CoffeeDialogBinding extends DataBindingBase {

    public final RecyclerView recyclerView;

    public CoffeeDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}

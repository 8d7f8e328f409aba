/*
 * Binding of item_app: an app launched during a report, with its icon, name and launch time.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.R;

import unnamed.DataBindingBase;

public class ItemAppBinding extends DataBindingBase {

    public final ImageView icon;
    public final TextView name;
    public final TextView time;

    public ItemAppBinding(DataBindingComponent component, View root) {
        super(component, root);
        icon = root.findViewById(R.id.icon);
        name = root.findViewById(R.id.name);
        time = root.findViewById(R.id.time);
    }
}

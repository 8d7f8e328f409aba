/*
 * Binding of item_tutorial: one tutorial page's picture, title and text.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.R;

import unnamed.DataBindingBase;

public class ItemTutorialBinding extends DataBindingBase {

    public final ImageView image;
    public final TextView title;
    public final TextView text;

    public ItemTutorialBinding(DataBindingComponent component, View root) {
        super(component, root);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        text = root.findViewById(R.id.text);
    }
}

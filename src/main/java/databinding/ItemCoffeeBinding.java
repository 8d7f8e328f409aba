/*
 * Binding of item_coffee: a product's title and price.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dalrilix.svdsoftware.R;

import unnamed.DataBindingBase;

public class ItemCoffeeBinding extends DataBindingBase {

    public final TextView coffeeTitle;
    public final TextView coffeePrice;

    public ItemCoffeeBinding(DataBindingComponent component, View root) {
        super(component, root);
        coffeeTitle = root.findViewById(R.id.coffee_title);
        coffeePrice = root.findViewById(R.id.coffee_price);
    }
}

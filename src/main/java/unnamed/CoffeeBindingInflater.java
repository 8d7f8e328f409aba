/*
 * Inflates dialog_coffee through data binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dalrilix.svdsoftware.R;

import databinding.DialogCoffeeBinding;

import kotlin.jvm.functions.Function3;

public final class CoffeeBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, DialogCoffeeBinding> {

    public static final CoffeeBindingInflater INSTANCE = new CoffeeBindingInflater();

    @Override
    public DialogCoffeeBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_coffee, parent, attach);
    }
}

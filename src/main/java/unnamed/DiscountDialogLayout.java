/*
 * Inflates dialog_discount through data binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dalrilix.svdsoftware.R;

import databinding.DialogDiscountBinding;

import kotlin.jvm.functions.Function3;

public final class DiscountDialogLayout implements Function3<LayoutInflater, ViewGroup, Boolean, DialogDiscountBinding> {

    public static final DiscountDialogLayout INSTANCE = new DiscountDialogLayout();

    @Override
    public DialogDiscountBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_discount, parent, attach);
    }
}

/*
 * Inflates dialog_filter into its binding through DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dalrilix.svdsoftware.R;

import databinding.DialogFilterBinding;
import kotlin.jvm.functions.Function3;

public final class FilterDialogLayout implements Function3<LayoutInflater, ViewGroup, Boolean, DialogFilterBinding> {

    public static final FilterDialogLayout INSTANCE = new FilterDialogLayout();

    @Override
    public final DialogFilterBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_filter, parent, attach);
    }
}

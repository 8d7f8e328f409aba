/*
 * Inflates the optional permissions dialog's layout into its binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dalrilix.svdsoftware.R;

import databinding.DialogPermissionsOptionalBinding;
import kotlin.jvm.functions.Function3;

public final class OptionalPermissionsBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, DialogPermissionsOptionalBinding> {

    public static final OptionalPermissionsBindingInflater INSTANCE = new OptionalPermissionsBindingInflater();

    @Override
    public DialogPermissionsOptionalBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_permissions_optional, parent, attach);
    }
}

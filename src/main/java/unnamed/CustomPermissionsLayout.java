/*
 * Inflates the custom permissions dialog's layout into its binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dalrilix.svdsoftware.R;

import databinding.DialogPermissionsCustomBinding;
import kotlin.jvm.functions.Function3;

public final class CustomPermissionsLayout implements Function3<LayoutInflater, ViewGroup, Boolean, DialogPermissionsCustomBinding> {

    public static final CustomPermissionsLayout INSTANCE = new CustomPermissionsLayout();

    @Override
    public DialogPermissionsCustomBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_permissions_custom, parent, attach);
    }
}

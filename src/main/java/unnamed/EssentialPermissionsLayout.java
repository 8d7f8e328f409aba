/*
 * Inflates the essential permissions dialog's layout into its binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dalrilix.svdsoftware.R;

import databinding.DialogPermissionsEssentialBinding;
import kotlin.jvm.functions.Function3;

public final class EssentialPermissionsLayout implements Function3<LayoutInflater, ViewGroup, Boolean, DialogPermissionsEssentialBinding> {

    public static final EssentialPermissionsLayout INSTANCE = new EssentialPermissionsLayout();

    @Override
    public DialogPermissionsEssentialBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_permissions_essential, parent, attach);
    }
}

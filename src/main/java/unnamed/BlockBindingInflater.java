/*
 * Inflates dialog_block into its view binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalrilix.svdsoftware.R;

import kotlin.jvm.functions.Function3;

public final class BlockBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, BlockDialogBinding> {

    public static final BlockBindingInflater INSTANCE = new BlockBindingInflater();

    @Override
    public BlockDialogBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return new BlockDialogBinding(inflater.inflate(R.layout.dialog_block, parent, attach));
    }
}

/*
 * View binding of dialog_block: its one button.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dalrilix.svdsoftware.R;

public final class BlockDialogBinding implements ViewBinding {

    public final View root;
    public final View button;

    public BlockDialogBinding(View root) {
        this.root = root;
        button = root.findViewById(R.id.button);
    }

    @Override
    public View getRoot() {
        return root;
    }
}

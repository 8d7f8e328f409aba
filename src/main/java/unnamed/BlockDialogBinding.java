/*
 * View binding of dialog_block: its one button.
 */
package unnamed;

import android.view.View;

import com.dalrilix.svdsoftware.R;

public final class BlockDialogBinding implements b64 {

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

/*
 * Click handler of the block dialog: tag 0 leads to the subscription plans.
 */
package unnamed;

import android.view.View;

import com.dalrilix.ui.block.BlockDialog;

public final class BlockClickListener implements View.OnClickListener {

    public final BlockDialog dialog;
    public final byte tag;

    public BlockClickListener(BlockDialog dialog, byte tag) {
        this.dialog = dialog;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        ((BlockViewModel) dialog.getViewModel()).showPlans();
    }
}

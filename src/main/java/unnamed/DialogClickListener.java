/*
 * A dialog's done button (tag 5): closes the dialog.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class DialogClickListener implements View.OnClickListener {

    public final Fragment fragment;
    public final byte tag;

    public DialogClickListener(Fragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        ((BaseDialog) fragment).getViewModel().close();
    }
}

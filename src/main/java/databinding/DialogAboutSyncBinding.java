/*
 * Binding of dialog_about_sync.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.AboutSyncBinding;

public class DialogAboutSyncBinding extends AboutSyncBinding {

    public DialogAboutSyncBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

/*
 * Binding of dialog_about_sync.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class DialogAboutSyncBinding extends DataBindingBase {

    public DialogAboutSyncBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

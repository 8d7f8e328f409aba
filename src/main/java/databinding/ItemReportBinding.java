/*
 * Binding of item_report.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class ItemReportBinding extends DataBindingBase {

    public ItemReportBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

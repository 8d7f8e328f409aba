/*
 * Binding of fragment_report.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.DataBindingBase;

public class FragmentReportBinding extends DataBindingBase {

    public FragmentReportBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

/*
 * Binding of fragment_report.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentReportBinding extends unnamed.ReportBinding {

    public FragmentReportBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}

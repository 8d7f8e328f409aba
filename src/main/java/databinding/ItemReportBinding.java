/*
 * Binding of item_report: a report's time and what it holds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.dalrilix.svdsoftware.R;

import unnamed.DataBindingBase;

public class ItemReportBinding extends DataBindingBase {

    public final TextView timeText;
    public final TextView detailsText;

    public ItemReportBinding(DataBindingComponent component, View root) {
        super(component, root);
        timeText = root.findViewById(R.id.time_text);
        detailsText = root.findViewById(R.id.details_text);
    }

    public static ItemReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_report, parent, attach);
    }
}

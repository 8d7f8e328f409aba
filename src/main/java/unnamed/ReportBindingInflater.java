/*
 * Inflates the report screen's binding through DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dalrilix.svdsoftware.R;

import databinding.FragmentReportBinding;
import kotlin.jvm.functions.Function3;

public final class ReportBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentReportBinding> {

    public static final ReportBindingInflater INSTANCE = new ReportBindingInflater();

    @Override
    public final FragmentReportBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_report, parent, attach);
    }
}

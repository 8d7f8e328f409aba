/*
 * Inflates the report settings' layout, fragment_settings_reports, into its binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dalrilix.svdsoftware.R;

import databinding.FragmentSettingsReportsBinding;
import kotlin.jvm.functions.Function3;

public final class ReportsSettingsLayout implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentSettingsReportsBinding> {

    public static final ReportsSettingsLayout INSTANCE = new ReportsSettingsLayout();

    @Override
    public final FragmentSettingsReportsBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_settings_reports, parent, attach);
    }
}

/*
 * Inflates the advanced settings' layout, fragment_settings_advanced, into its binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dalrilix.svdsoftware.R;

import databinding.FragmentSettingsAdvancedBinding;
import kotlin.jvm.functions.Function3;

public final class AdvancedSettingsBindingInflater
        implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentSettingsAdvancedBinding> {

    public static final AdvancedSettingsBindingInflater INSTANCE = new AdvancedSettingsBindingInflater();

    @Override
    public final FragmentSettingsAdvancedBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_settings_advanced, parent, attach);
    }
}

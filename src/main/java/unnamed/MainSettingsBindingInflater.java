/*
 * Inflates the settings hub's layout, fragment_settings_main, into its binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dalrilix.svdsoftware.R;

import databinding.FragmentSettingsMainBinding;
import kotlin.jvm.functions.Function3;

public final class MainSettingsBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentSettingsMainBinding> {

    public static final MainSettingsBindingInflater INSTANCE = new MainSettingsBindingInflater();

    @Override
    public final FragmentSettingsMainBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_settings_main, parent, attach);
    }
}

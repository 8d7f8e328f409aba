/*
 * Inflates the cloud settings' layout, fragment_settings_cloud, into its binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dalrilix.svdsoftware.R;

import databinding.FragmentSettingsCloudBinding;
import kotlin.jvm.functions.Function3;

public final class CloudSettingsBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentSettingsCloudBinding> {

    public static final CloudSettingsBindingInflater INSTANCE = new CloudSettingsBindingInflater();

    @Override
    public final FragmentSettingsCloudBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_settings_cloud, parent, attach);
    }
}

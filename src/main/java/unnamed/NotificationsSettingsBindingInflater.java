/*
 * Inflates the notification settings' layout, fragment_settings_notifications, into its binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dalrilix.svdsoftware.R;

import databinding.FragmentSettingsNotificationsBinding;
import kotlin.jvm.functions.Function3;

public final class NotificationsSettingsBindingInflater
        implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentSettingsNotificationsBinding> {

    public static final NotificationsSettingsBindingInflater INSTANCE = new NotificationsSettingsBindingInflater();

    @Override
    public final FragmentSettingsNotificationsBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_settings_notifications, parent, attach);
    }
}

/*
 * The settings hub's rows: 0 service, 1 photos, 2 notifications, 3 permissions, 4 cloud, 5 lock,
 * 6 theme, 7 support, 8 about; each leads where its name says.
 */
package unnamed;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.settings.main.MainSettingsFragment;

public final class MainSettingsClickListener implements View.OnClickListener {

    /** The route of each row that just opens a screen. */
    private static final int[] ROUTES = {0, R.id.to_reports_settings_fragment, R.id.to_notifications_settings_fragment,
            R.id.to_essential_permissions_dialog, R.id.to_cloud_settings_fragment, R.id.to_set_pin, 0,
            R.id.to_coffee_dialog, R.id.to_info_fragment};

    public final MainSettingsFragment fragment;
    public final byte tag;

    public MainSettingsClickListener(MainSettingsFragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        MainSettingsViewModel viewModel = fragment.getViewModel();
        if (tag == 0) {
            viewModel.onServiceClick();
        } else if (tag == 6) {
            viewModel.onThemeClick();
        } else {
            viewModel.navigate(new ActionOnlyNavDirections(ROUTES[tag]));
        }
    }
}

/*
 * The advanced settings' buttons: 0 the photo delay, 1 how often the log is deleted, 2 delete
 * the log now, 3 the app's system page.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.settings.advanced.AdvancedSettingsFragment;

public final class SettingsClickListener implements View.OnClickListener {

    public final AdvancedSettingsFragment fragment;
    public final byte tag;

    public SettingsClickListener(AdvancedSettingsFragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        AdvancedSettingsViewModel viewModel = fragment.getViewModel();
        Context context = fragment.requireContext();
        if (tag == 0) {
            int[] delays = AdvancedSettingsViewModel.PHOTO_DELAYS;
            ChoiceDialog.show(context, R.string.settings_photo_delay_title,
                    ChoiceDialog.labels(context, R.string.settings_milliseconds, delays),
                    ChoiceDialog.indexOf(delays, viewModel.photoDelay()), (dialog, which) -> viewModel.setPhotoDelay(delays[which]));
        } else if (tag == 1) {
            int[] periods = AdvancedSettingsViewModel.LOG_PERIODS;
            ChoiceDialog.show(context, R.string.settings_log_period_title,
                    ChoiceDialog.labels(context, R.string.settings_days, periods),
                    ChoiceDialog.indexOf(periods, viewModel.logPeriod()), (dialog, which) -> viewModel.setLogPeriod(periods[which]));
        } else if (tag == 2) {
            viewModel.clearLog();
        } else {
            viewModel.openAppInfo();
        }
    }
}

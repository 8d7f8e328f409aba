/*
 * The report settings' buttons, each offering the choices of a limit: 0 the photos per report,
 * 1 the reports kept, 2 the failed attempts before a report.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.settings.reports.ReportsSettingsFragment;

public final class ReportsClickListener implements View.OnClickListener {

    public final ReportsSettingsFragment fragment;
    public final byte tag;

    public ReportsClickListener(ReportsSettingsFragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        ReportsSettingsViewModel viewModel = fragment.getViewModel();
        Context context = fragment.requireContext();
        if (tag == 0) {
            int[] limits = ReportsSettingsViewModel.PHOTO_LIMITS;
            ChoiceDialog.show(context, R.string.settings_photo_limit_title, ChoiceDialog.labels(context, R.string.settings_number, limits),
                    ChoiceDialog.indexOf(limits, viewModel.photoLimit()), (dialog, which) -> viewModel.setPhotoLimit(limits[which]));
        } else if (tag == 1) {
            int[] limits = ReportsSettingsViewModel.REPORT_LIMITS;
            ChoiceDialog.show(context, R.string.settings_report_limit_title, ChoiceDialog.labels(context, R.string.settings_number, limits),
                    ChoiceDialog.indexOf(limits, viewModel.reportLimit()), (dialog, which) -> viewModel.setReportLimit(limits[which]));
        } else {
            int[] limits = ReportsSettingsViewModel.ATTEMPT_LIMITS;
            ChoiceDialog.show(context, R.string.settings_attempt_limit_title, ChoiceDialog.labels(context, R.string.settings_number, limits),
                    ChoiceDialog.indexOf(limits, viewModel.attemptLimit()), (dialog, which) -> viewModel.setAttemptLimit(limits[which]));
        }
    }
}

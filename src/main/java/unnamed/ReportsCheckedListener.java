/*
 * The report settings' switches: 0 send, 1 notify, 2 cleanup, 3 archive (see
 * ReportsSettingsViewModel.SWITCH_KEYS).
 */
package unnamed;

import android.widget.CompoundButton;

import com.dalrilix.ui.settings.reports.ReportsSettingsFragment;

public final class ReportsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final ReportsSettingsFragment fragment;
    public final byte tag;

    public ReportsCheckedListener(ReportsSettingsFragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        fragment.getViewModel().setSwitch(tag, checked);
    }
}

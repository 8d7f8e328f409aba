/*
 * The advanced settings' switches: 0 keeping a log, 1 showing the tutorial at the next start.
 */
package unnamed;

import android.widget.CompoundButton;

import com.dalrilix.ui.settings.advanced.AdvancedSettingsFragment;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final AdvancedSettingsFragment fragment;
    public final byte tag;

    public SettingsSwitchListener(AdvancedSettingsFragment fragment, byte tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (tag == 0) {
            fragment.getViewModel().setLogEnabled(checked);
        } else {
            fragment.getViewModel().setShowTutorial(checked);
        }
    }
}

package com.dalrilix.svdsoftware.ui.settings.advanced;

import com.dalrilix.svdsoftware.R;

/**
 * Advanced settings screen: preferences come from settings_advanced, and AdvancedSettingsViewModel
 * handles their changes.
 */
public class AdvancedSettingsFragment extends BasePreferenceFragment<AdvancedSettingsViewModel> {

    @Override
    public int getPreferencesXml() {
        return R.xml.settings_advanced;
    }

    @Override
    public int getTitleRes() {
        return R.string.advanced_settings;
    }

    @Override
    public void setupPreferences() {

    }

    @Override
    public Class<AdvancedSettingsViewModel> getViewModelClass() {
        return AdvancedSettingsViewModel.class;
    }
}

/*
 * The name the main settings screen gives the old preference screens' base.
 */
package com.dalrilix.svdsoftware.ui.settings.main;

import com.dalrilix.svdsoftware.ui.base.viewmodel.BaseViewModel;
import com.dalrilix.svdsoftware.ui.settings.advanced.BasePreferenceFragment;

public abstract class BaseSettingsFragment<VM extends BaseViewModel> extends BasePreferenceFragment<VM> {
}

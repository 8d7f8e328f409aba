package com.dalrilix.svdsoftware.ui.settings.advanced;

import android.content.res.Resources;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.ui.base.viewmodel.BaseViewModel;

import data.CameraSettings;

import device.CameraApiSupport;

import logs.LogCleaner;

import prefs.ExperimentalSettings;
import prefs.NotificationSettings;

/**
 * Reacts to advanced preference changes by rescheduling log cleanup and updating the camera,
 * notification and experimental settings.
 */
public class AdvancedSettingsViewModel extends BaseViewModel {

    private final NotificationSettings notifier;
    private final LogCleaner logCleaner;
    private final ExperimentalSettings experimentalSettings;
    private final CameraSettings cameraSettings;

    public AdvancedSettingsViewModel(
            NotificationSettings notifier,
            LogCleaner logCleaner,
            CameraSettings cameraSettings,
            ExperimentalSettings experimentalSettings,
            Resources resources
    ) {
        super(resources);
        this.notifier = notifier;
        this.logCleaner = logCleaner;
        this.experimentalSettings = experimentalSettings;
        this.cameraSettings = cameraSettings;

        // Runs once per view model, before any preference callback can reach onCameraApiChanged.
        cameraSettings.initialize();

        // On legacy-only devices the camera API choice stays disabled.
        if (CameraApiSupport.isLegacyOnly()) {
            setEnabledState(R.string.pref_camera_api, false);
        }
    }

    private void applyNotificationChange() {
        notifier.update(
                true,
                this::showRestartMessage
        );
    }

    private void showRestartMessage() {
        showMessage(R.string.restart_to_apply);
    }

    @Override
    public void onStringPreferenceChanged(String category, String key, String value) {
        // The key checks and the category checks are independent, so one change can trigger an
        // action from each group.
        if (key.equals(getString(R.string.pref_log_cleanup_period))) {
            logCleaner.reschedule();
        } else if (key.equals(getString(R.string.pref_camera_api))) {
            cameraSettings.onCameraApiChanged();
        }

        if (category.equals(getString(R.string.pref_category_notification))) {
            applyNotificationChange();
        } else if (category.equals(getString(R.string.pref_category_experimental)) ||
                category.equals(getString(R.string.pref_category_photography))
        ) {
            experimentalSettings.update(false);
        }
    }

    @Override
    public void onBooleanPreferenceChanged(String category, String key, boolean enabled) {
        if (key.equals(getString(R.string.pref_log_enabled))) {
            logCleaner.reschedule();
            // The cleanup period can only be edited while logging is enabled.
            setEnabledState(R.string.pref_log_cleanup_period, enabled);
            applyNotificationChange();
        }
    }
}

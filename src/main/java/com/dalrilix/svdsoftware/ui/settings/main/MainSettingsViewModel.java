package com.dalrilix.svdsoftware.ui.settings.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.dalrilix.svdsoftware.DonationLinks;
import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.ui.base.viewmodel.BaseViewModel;

import data.GoogleSignInHelper;
import data.PasswordManager;
import data.SyncPolicy;

import intents.NotificationService;
import intents.ScreenNavigator;

import java.util.regex.Pattern;

import monitor.AppsMonitor;

import notification.NotificationChannels;

import prefs.ExperimentalSettings;

import sync.MonitoringService;

import unnamed.AdminManager;

/**
 * Maps main preference changes and activity results to device admin, Google sign-in, notification
 * channel, usage access, password handling and navigation.
 */
public class MainSettingsViewModel extends BaseViewModel {

    /**
     * These codes tell onActivityResult and onRequestCodeResult which flow returned, so they must
     * stay distinct.
     */
    private static final int ADMIN_REQUEST_CODE = 111;
    private static final int NOTIFICATION_REQUEST_CODE = 222;
    private static final int USAGE_ACCESS_REQUEST_CODE = 333;
    private static final int SIGN_IN_REQUEST_CODE = 444;
    private static final int DISABLE_PASS_REQUEST_CODE = 555;

    private final AdminManager deviceAdminManager;
    private final SyncPolicy syncPolicy;
    private final GoogleSignInHelper googleSignInHelper;
    private final ExperimentalSettings experimentalSettings;
    private final NotificationChannels notificationChannels;
    private final NotificationService notificationService;
    private final PasswordManager passwordManager;
    private final MonitoringService monitoringService;
    private final AppsMonitor appsMonitor;

    public MainSettingsViewModel(
            AdminManager deviceAdminManager,
            SyncPolicy syncPolicy,
            GoogleSignInHelper googleSignInHelper,
            ExperimentalSettings experimentalSettings,
            NotificationChannels notificationChannels,
            NotificationService notificationService,
            PasswordManager passwordManager,
            Resources resources,
            MonitoringService monitoringService,
            AppsMonitor appsMonitor
    ) {
        super(resources);
        this.deviceAdminManager = deviceAdminManager;
        this.syncPolicy = syncPolicy;
        this.googleSignInHelper = googleSignInHelper;
        this.experimentalSettings = experimentalSettings;
        this.notificationChannels = notificationChannels;
        this.notificationService = notificationService;
        this.passwordManager = passwordManager;
        this.monitoringService = monitoringService;
        this.appsMonitor = appsMonitor;

        // Reads the initial state on creation: the notification channel, the admin status (with no
        // message) and the last Google account.
        updateNotificationPreference();
        updateAdminStatus(false);
        updateGoogleAccount();
    }

    private void setFailedAttemptsLimit(boolean enabled) {
        setEnabledState(R.string.pref_failed_attempts_limit, enabled);
    }

    private void updatePasswordPreference() {
        setSummary(
                R.string.pref_pass_enabled,
                passwordManager.hasPassword() ? getString(R.string.password) : getString(R.string.no_password)
        );
    }

    /**
     * updateFromResult is true only after the admin screen returns, and only then is the uninstall
     * hint shown. When admin is inactive, failed-unlock monitoring is unchecked whatever
     * updateFromResult is.
     */
    private void updateAdminStatus(boolean updateFromResult) {
        boolean isAdminActive = deviceAdminManager.isActive();

        setFailedAttemptsLimit(isAdminActive);

        if (isAdminActive && updateFromResult) {
            showMessage(R.string.uninstall_admin_text);
        } else if (!isAdminActive) {
            disableFailedUnlocksMonitoring();
        }
    }

    /**
     * With a cached account, monitoring starts. Without one, it stops and the sync summary is
     * cleared.
     */
    private void updateGoogleAccount() {
        GoogleSignInAccount account = googleSignInHelper.getLastAccount();

        if (account != null) {
            onAccountSignedIn(account);
        } else {
            onSignedOut();
        }
    }

    private void updateNotificationPreference() {
        setCheckedState(R.string.pref_show_notification, isForegroundNotificationEnabled());
    }

    private void updateAppsMonitoringPreference() {
        setCheckedState(R.string.pref_launched_apps_monitoring, !appsMonitor.isPermissionRequired());
    }

    private void disableFailedUnlocksMonitoring() {
        setCheckedState(R.string.pref_failed_unlocks_monitoring_enabled, false);
    }

    private boolean isForegroundNotificationEnabled() {
        return notificationChannels.isChannelEnabled("foreground_service_channel");
    }

    private void onSignOutComplete(com.google.android.gms.tasks.Task<Void> task) {
        onSignedOut();
    }

    private void onSignInError(Exception e) {
        showMessage(R.string.error);
    }

    /**
     * Switching on while syncPolicy.isLocked() starts Google sign-in. Switching on otherwise
     * unchecks the switch, opens the premium screen and signs out. Switching off signs out. A
     * completed sign-out stops monitoring.
     */
    private void onSyncToggled(boolean toggled) {
        if (toggled && syncPolicy.isLocked()) {
            startIntent(SIGN_IN_REQUEST_CODE, googleSignInHelper.getSignInIntent());
        } else {
            if (toggled) {
                setCheckedState(R.string.pref_sync_enabled, false);
                navigate(MainSettingsDirections.toPremium());
            }

            googleSignInHelper.signOut(this::onSignOutComplete);
        }
    }

    /**
     * Switching on asks for device admin, and the outcome is read under ADMIN_REQUEST_CODE.
     * Switching off deactivates immediately and disables the attempts limit.
     */
    private void onFailedUnlocksToggled(boolean toggled) {
        if (toggled) {
            startIntent(ADMIN_REQUEST_CODE, deviceAdminManager.getActivationIntent());
        } else {
            deviceAdminManager.deactivate();
            setFailedAttemptsLimit(false);
        }
    }

    /**
     * Asks only if usage access is still missing. Switching off does nothing here. The checked
     * state is re-read from the permission when the screen returns.
     */
    private void onAppsMonitoringToggled(boolean toggled) {
        if (toggled && appsMonitor.isPermissionRequired()) {
            startIntent(USAGE_ACCESS_REQUEST_CODE, ScreenNavigator.usageAccessIntent());
        }
    }

    private void showUnavailableNotice() {
        showInfo(R.string.val_is_not_available_by_default);
        navigate(DonationLinks.toDonation());
    }

    private void onNotificationToggled(boolean toggled) {
        boolean isChecked = isForegroundNotificationEnabled();

        // Open the channel settings when the switch and the channel state differ
        if (
                (!toggled && isChecked) ||
                        (toggled && !isChecked)
        ) {
            // When the channel settings return, the switch is re-synced to the channel state, so
            // the system setting wins.
            startIntent(NOTIFICATION_REQUEST_CODE, notificationService.settingsIntent());
        }
    }

    private void onAccountSignedIn(GoogleSignInAccount account) {
        monitoringService.start();
        // A null value here makes updateDriveSettings show the auth_error summary.
        updateDriveSettings(true, account.getEmail());
    }

    private void onSignInResult(Intent intent, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            googleSignInHelper.handleSignInResult(intent, this::onAccountSignedIn, this::onSignInError);
        } else {
            setCheckedState(R.string.pref_sync_enabled, false);
        }
    }

    private void onSignedOut() {
        monitoringService.stop();
        updateDriveSettings(false, null);
    }

    /**
     * The folder and delete-sent options are editable only while signed in. The summary is empty
     * when disabled, auth_error when the name is null, and otherwise the name.
     */
    private void updateDriveSettings(boolean enabled, String name) {
        setEnabledState(R.string.pref_drive_folder, enabled);
        setEnabledState(R.string.pref_delete_sent, enabled);

        if (!enabled) {
            name = "";
        } else if (name == null) {
            name = getString(R.string.auth_error);
        }

        setSummary(R.string.pref_sync_enabled, name);
    }

    @Override
    public void onStringPreferenceChanged(String category, String key, String newValue) {
        if (key.equals(getString(R.string.pref_drive_folder))) {
            // Allows only non-empty ASCII letters and digits. "Backup2" passes, while "my folder"
            // or "" resets to the default name.
            Pattern pattern = Pattern.compile("^[a-zA-Z0-9]+$");

            if (!pattern.matcher(newValue).matches()) {
                setTextValue(R.string.pref_drive_folder, getString(R.string.val_folder_name_default));
                showMessage(R.string.name_should_contain_letters_and_numbers);
            }
        } else if (key.equals(getString(R.string.pref_theme))) {
            showMessage(R.string.restart_to_apply);
        } else if (key.equals(getString(R.string.pref_reports_limit))) {
            // The limit is parsed from a string resource. parseInt throws on non-numeric input.
            // When isLocked() is false, a larger value is reset to the limit and the donation
            // notice is shown.
            int limit = Integer.parseInt(getString(R.string.val_reports_limit_300));

            if (Integer.parseInt(newValue) > limit && !syncPolicy.isLocked()) {
                setTextValue(R.string.pref_reports_limit, Integer.toString(limit));
                showUnavailableNotice();
            }
        } else if (key.equals(getString(R.string.pref_max_photos_number))) {
            // Same rule with a cap of 1. For example, 5 becomes "1" when isLocked() is false.
            int limit = 1;

            if (Integer.parseInt(newValue) > limit && !syncPolicy.isLocked()) {
                setTextValue(R.string.pref_max_photos_number, Integer.toString(limit));
                showUnavailableNotice();
            }
        }
    }

    /**
     * Always returns true, so every menu item counts as handled even though only about navigates.
     */
    public boolean onMenuAction(int id) {
        if (id == R.id.action_about) {
            navigate(MainSettingsDirections.toAbout());
        }

        return true;
    }

    public void refreshOnResume() {
        if (busy) {
            return;
        }

        experimentalSettings.update(false);
    }

    public boolean onPreferenceClick(String key) {
        // Branches that don't navigate return early. Unknown keys are ignored but still reported
        // as handled.
        androidx.navigation.NavDirections action;

        if (key.equals(getString(R.string.pref_help))) {
            action = MainSettingsDirections.toHelp();
        } else if (key.equals(getString(R.string.pref_pass_enabled))) {
            if (passwordManager.hasPassword()) {
                // The password is cleared only in onRequestCodeResult, after this confirmation.
                showConfirmation(R.string.disable_current_password, DISABLE_PASS_REQUEST_CODE);
                return true;
            }

            action = MainSettingsDirections.toPassword().setNewPassword(true);
        } else if (key.equals(getString(R.string.pref_uninstall_app))) {
            // Unchecks failed-unlock monitoring before the uninstall screen opens.
            disableFailedUnlocksMonitoring();
            launchIntent(ScreenNavigator.uninstallIntent());
            return true;
        } else if (key.equals(getString(R.string.pref_improve_tran))) {
            action = MainSettingsDirections.toTranslation();
        } else if (key.equals(getString(R.string.pref_buy_coffee))) {
            action = DonationLinks.toDonation();
        } else {
            return true;
        }

        navigate(action);
        return true;
    }

    public void refreshPasswordState() {
        updatePasswordPreference();
    }

    public void onToolbarTouch() {
        navigate(MainSettingsDirections.toHiddenSettings());
    }

    @Override
    public void onRequestCodeResult(int requestCode) {
        if (requestCode == DISABLE_PASS_REQUEST_CODE) {
            passwordManager.clearPassword();
            updatePasswordPreference();
        }
    }

    @Override
    public void onActivityResult(Intent data, int requestCode, int resultCode) {
        // The base handling runs first. Request codes not listed below have no effect here.
        super.onActivityResult(data, requestCode, resultCode);

        switch (requestCode) {
            case ADMIN_REQUEST_CODE:
                updateAdminStatus(true);
                break;
            case SIGN_IN_REQUEST_CODE:
                onSignInResult(data, resultCode);
                break;
            case NOTIFICATION_REQUEST_CODE:
                updateNotificationPreference();
                break;
            case USAGE_ACCESS_REQUEST_CODE:
                updateAppsMonitoringPreference();
                break;
        }
    }

    @Override
    public void onBooleanPreferenceChanged(String category, String key, boolean newValue) {
        if (key.equals(getString(R.string.pref_show_notification))) {
            onNotificationToggled(newValue);
        } else if (key.equals(getString(R.string.pref_launched_apps_monitoring))) {
            onAppsMonitoringToggled(newValue);
        } else if (key.equals(getString(R.string.pref_failed_unlocks_monitoring_enabled))) {
            onFailedUnlocksToggled(newValue);
        } else if (key.equals(getString(R.string.pref_sync_enabled))) {
            onSyncToggled(newValue);
        }
    }
}

/*
 * What the settings hub shows: whether the essential permissions are granted, the state of the
 * monitoring service, whether its notification is shown, the warnings (string resources), the
 * theme (a night mode) and whether a PIN is set.
 */
package unnamed;

import java.util.List;

public final class MainSettingsUiState {

    public final boolean permissionsGranted;
    public final boolean serviceFailed;
    public final boolean serviceRunning;
    public final boolean serviceStarting;
    public final boolean notificationEnabled;
    public final List<Integer> warnings;
    public final Integer theme;
    public final boolean pinSet;

    public MainSettingsUiState(boolean permissionsGranted, boolean serviceFailed, boolean serviceRunning,
            boolean serviceStarting, boolean notificationEnabled, List<Integer> warnings, Integer theme, boolean pinSet) {
        this.permissionsGranted = permissionsGranted;
        this.serviceFailed = serviceFailed;
        this.serviceRunning = serviceRunning;
        this.serviceStarting = serviceStarting;
        this.notificationEnabled = notificationEnabled;
        this.warnings = warnings;
        this.theme = theme;
        this.pinSet = pinSet;
    }

    /**
     * A copy with new values; bit i of mask keeps property i of state instead. The caller passes
     * no value for pinSet (property 7), so it always comes from state.
     */
    @SuppressWarnings("unchecked")
    public static MainSettingsUiState copy(MainSettingsUiState state, boolean permissionsGranted, boolean serviceFailed,
            boolean serviceRunning, boolean serviceStarting, boolean notificationEnabled, Object warnings, Object theme,
            int mask) {
        return new MainSettingsUiState(
                (mask & 1) != 0 ? state.permissionsGranted : permissionsGranted,
                (mask & 2) != 0 ? state.serviceFailed : serviceFailed,
                (mask & 4) != 0 ? state.serviceRunning : serviceRunning,
                (mask & 8) != 0 ? state.serviceStarting : serviceStarting,
                (mask & 16) != 0 ? state.notificationEnabled : notificationEnabled,
                (mask & 32) != 0 ? state.warnings : (List<Integer>) warnings,
                (mask & 64) != 0 ? state.theme : (Integer) theme,
                state.pinSet);
    }
}

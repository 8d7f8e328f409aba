/*
 * The settings hub's state and actions. It builds the hub's state from the monitoring service,
 * the essential permissions, the notification channels and the stored settings, and rebuilds it
 * whenever a setting changes. The service row switches monitoring off, or asks for the
 * permissions that switch it on; the theme row offers the night modes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.ActionOnlyNavDirections;

import com.dalrilix.svdsoftware.R;

import java.util.ArrayList;
import java.util.List;

public final class MainSettingsViewModel extends BaseViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {

    /** The night modes offered, and their names. */
    public static final int[] THEMES = {AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO,
            AppCompatDelegate.MODE_NIGHT_YES};
    public static final int[] THEME_NAMES = {R.string.settings_theme_system, R.string.settings_theme_light,
            R.string.settings_theme_dark};

    public final SharedPreferences preferences;
    public final EssentialPermissionChecker permissionChecker;
    public final ServiceStateProvider serviceStateProvider;
    public final NotificationChecker notificationChecker;
    public final MutableStateFlow<MainSettingsUiState> uiState;
    /** One-time events; an Integer asks for the theme chooser with that night mode checked. */
    public final LiveData<Event> events = new LiveData<>();

    public MainSettingsViewModel(AppComponent component) {
        Context context = component.contextProvider.get();
        preferences = component.sharedPreferencesProvider.get();
        permissionChecker = new EssentialPermissionChecker(context);
        serviceStateProvider = new ServiceStateProvider(preferences, permissionChecker);
        notificationChecker = new NotificationChecker(new NotificationHelper(context), (byte) 7);
        uiState = new MutableStateFlow<>(currentState());
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    public final int theme() {
        return preferences.getInt("theme", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** What the hub warns of: failed-unlock notifications that don't reach the user, reports open to anyone. */
    public final List<Integer> collectWarnings() {
        List<Integer> warnings = new ArrayList<>();
        if (!notificationChecker.isChannelEnabled("failed_unlock_channel")) {
            warnings.add(R.string.settings_warning_unlock_notifications);
        }
        if (!isPinSet()) {
            warnings.add(R.string.settings_warning_no_pin);
        }
        return warnings;
    }

    public final void onServiceClick() {
        ServiceState state = serviceStateProvider.getState();
        if (ServiceStateUtils.isRunning(state) || ServiceStateUtils.isStarting(state)) {
            preferences.edit().putBoolean("app_enabled", false).apply();
        } else {
            // The permissions dialog switches monitoring on once everything is granted.
            navigate(new ActionOnlyNavDirections(R.id.to_essential_permissions_dialog));
        }
    }

    public final void onThemeClick() {
        events.setValue(new Event(theme()));
    }

    /** The host applies a changed theme at once. */
    public final void setTheme(int mode) {
        preferences.edit().putInt("theme", mode).apply();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        uiState.setValue(currentState());
    }

    @Override
    protected final void onCleared() {
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    private boolean isPinSet() {
        String pin = preferences.getString("pin_hash", "");
        return pin != null && !pin.isEmpty();
    }

    private MainSettingsUiState currentState() {
        ServiceState service = serviceStateProvider.getState();
        return new MainSettingsUiState(permissionChecker.hasPermissions(), service == ServiceState.FAILED,
                ServiceStateUtils.isRunning(service), ServiceStateUtils.isStarting(service),
                notificationChecker.isChannelEnabled("foreground_service_channel"), collectWarnings(), theme(), isPinSet());
    }
}

/*
 * The optional permissions dialog's model: the checker of usage access and of the additional
 * permission, their state, and the switches that open the system screen granting each.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class OptionalPermissionsViewModel extends BaseViewModel {

    public final Context context;
    public final ManageMonitorUseCase manageMonitorUseCase;
    public final PermissionChecker permissionChecker;
    public final SettingsStore settings;
    public final MutableStateFlow<OptionalPermissionsState> state = new MutableStateFlow<>(new OptionalPermissionsState(true, false, true, false));
    /** Events holding the settings screen to open. */
    public final LiveData<Event> event = new LiveData<>();

    public OptionalPermissionsViewModel(AppComponent component) {
        context = component.contextProvider.get();
        manageMonitorUseCase = component.manageMonitorUseCase();
        permissionChecker = new PermissionChecker(context);
        settings = new SettingsStore(component.sharedPreferencesProvider.get());
    }

    public final void onUsageChecked(boolean checked) {
        if (checked && !permissionChecker.usagePermission.isGranted()) {
            event.setValue(new Event(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)));
        }
    }

    public final void onAdditionalChecked(boolean checked) {
        if (checked && !permissionChecker.isAdditionalGranted()) {
            event.setValue(new Event(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    Uri.fromParts("package", context.getPackageName(), null))));
        }
    }
}

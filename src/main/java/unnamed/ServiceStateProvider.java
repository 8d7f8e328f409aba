/*
 * The state of the monitoring service as the settings see it: off while "app_enabled" is false,
 * failed while it is true but the essential permissions are missing, else running.
 */
package unnamed;

import android.content.SharedPreferences;

public final class ServiceStateProvider {

    public final SharedPreferences preferences;
    public final EssentialPermissionChecker permissionChecker;

    public ServiceStateProvider(SharedPreferences preferences, EssentialPermissionChecker permissionChecker) {
        this.preferences = preferences;
        this.permissionChecker = permissionChecker;
    }

    public final ServiceState getState() {
        if (!preferences.getBoolean("app_enabled", false)) {
            return ServiceState.STOPPED;
        }
        return permissionChecker.hasPermissions() ? ServiceState.RUNNING : ServiceState.FAILED;
    }
}

/*
 * The essential permissions dialog's model: the permission status and rows, and the granting steps
 * of its first button: the missing runtime permissions (through an event to the dialog's
 * launcher, or the app's settings once refused), then device admin.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dalrilix.svdsoftware.R;

import java.util.Map;

public final class EssentialPermissionsViewModel extends BaseViewModel {

    public final Context context;
    public final AdminManager adminManager;
    public final PermissionsStatus permissionsStatus;
    public final CompareAndReverseAppEnabledUseCase appEnabledUseCase;
    public final MutableStateFlow<PermissionsState> state;
    /** Events holding the permissions to ask for. */
    public final LiveData<Event> events = new LiveData<>();

    public EssentialPermissionsViewModel(AppComponent component) {
        context = component.contextProvider.get();
        adminManager = component.adminManager();
        permissionsStatus = new PermissionsStatus(context, adminManager, new PermissionChecker(context));
        appEnabledUseCase = new CompareAndReverseAppEnabledUseCase(component.appPreferencesProvider.get(),
                component.manageMonitorUseCase());
        state = new MutableStateFlow<>(new PermissionsState(permissionsStatus.items(), false));
    }

    public final void requestPermissions() {
        String[] missing = permissionsStatus.missing();
        if (missing.length > 0 && state.getValue().refused) {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null)));
        } else if (missing.length > 0) {
            events.setValue(new Event(missing));
        } else if (!adminManager.isActive()) {
            startActivity(adminManager.getActivationIntent()
                    .putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, context.getString(R.string.admin_explanation)));
        }
    }

    /** A refusal is kept in the state; with all granted, the next step follows. */
    public final void onPermissionsResult(Map<String, Boolean> result) {
        if (result.containsValue(false)) {
            state.setValue(PermissionsState.copy(state.getValue(), null, true, 1));
        } else {
            requestPermissions();
        }
    }
}

/*
 * The custom (maker-specific) permissions dialog's model: opens the app's system settings, where
 * phone makers keep autostart and background permissions.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class CustomPermissionsViewModel extends BaseViewModel {

    public final Context context;

    public CustomPermissionsViewModel(AppComponent component) {
        context = component.contextProvider.get();
    }

    public final void openSettings() {
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }
}

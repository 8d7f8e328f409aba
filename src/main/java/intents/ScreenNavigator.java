/*
 * Intents of the system screens the old settings open: usage access and uninstalling the app.
 */
package intents;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class ScreenNavigator {

    private ScreenNavigator() {
    }

    public static Intent usageAccessIntent() {
        return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
    }

    public static Intent uninstallIntent() {
        return new Intent(Intent.ACTION_DELETE, Uri.parse("package:com.dalrilix.svdsoftware"));
    }
}

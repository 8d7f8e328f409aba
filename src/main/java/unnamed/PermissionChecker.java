/*
 * Checks the optional permissions: usage access (launched-apps monitoring) and the additional one,
 * running unrestricted by battery optimisation so that monitoring is not stopped.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public final class PermissionChecker {

    public final Context context;
    public final UsagePermission usagePermission;

    public PermissionChecker(Context context) {
        this.context = context;
        this.usagePermission = new UsagePermission(context);
    }

    public final boolean isAdditionalGranted() {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return power.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}

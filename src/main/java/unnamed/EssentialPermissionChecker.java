/*
 * Tells whether the permissions monitoring cannot do without are granted: the camera, for the
 * photos of a report, and device administration, through which failed unlocks are reported.
 */
package unnamed;

import android.Manifest;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class EssentialPermissionChecker {

    public final Context context;

    public EssentialPermissionChecker(Context context) {
        this.context = context;
    }

    public final boolean hasPermissions() {
        DevicePolicyManager policies = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        return context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && policies.isAdminActive(new ComponentName(context, "com.dalrilix.core.admin.AdminReceiver"));
    }
}

/*
 * The app's device-admin rights (receiver com.dalrilix.core.admin.AdminReceiver): whether they
 * are active, the system screen that grants them, and giving them up.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class AdminManager {

    public final DevicePolicyManager devicePolicyManager;
    private final ComponentName admin;

    public AdminManager(Context context) {
        devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        admin = new ComponentName(context, "com.dalrilix.core.admin.AdminReceiver");
    }

    public boolean isActive() {
        return devicePolicyManager.isAdminActive(admin);
    }

    public Intent getActivationIntent() {
        return new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin);
    }

    public void deactivate() {
        devicePolicyManager.removeActiveAdmin(admin);
    }
}

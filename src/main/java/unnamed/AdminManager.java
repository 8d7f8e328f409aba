/*
 * The app's device-admin state: whether AdminReceiver is an active device admin, and the intent
 * that asks the user to make it one.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dalrilix.core.admin.AdminReceiver;

public final class AdminManager {

    public final DevicePolicyManager devicePolicyManager;
    public final ComponentName componentName;

    public AdminManager(Context context) {
        this.devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        this.componentName = new ComponentName(context, AdminReceiver.class);
    }

    public final boolean isActive() {
        return devicePolicyManager.isAdminActive(componentName);
    }

    public final Intent requestIntent(String explanation) {
        return new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, componentName)
                .putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, explanation);
    }
}

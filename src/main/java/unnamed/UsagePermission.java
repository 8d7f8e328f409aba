/*
 * The usage-access permission (launched-apps monitoring): granted in the system settings.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

public final class UsagePermission {

    public final Context context;

    public UsagePermission(Context context) {
        this.context = context;
    }

    public final boolean isGranted() {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }
}

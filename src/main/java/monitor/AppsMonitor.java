/*
 * Noting the apps launched needs usage access; tells whether the user must still grant it.
 */
package monitor;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

public class AppsMonitor {

    private final Context context;

    public AppsMonitor(Context context) {
        this.context = context;
    }

    public boolean isPermissionRequired() {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) != AppOpsManager.MODE_ALLOWED;
    }
}

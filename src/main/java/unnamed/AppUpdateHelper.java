/*
 * Asks Google Play for an update of the app.
 */
package unnamed;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class AppUpdateHelper {

    /** The request code of the update flow the host activity starts. */
    public static final int UPDATE_REQUEST_CODE = 1001;

    public final AppUpdateManager appUpdateManager;

    public AppUpdateHelper(AppUpdateManager appUpdateManager) {
        this.appUpdateManager = appUpdateManager;
    }
}

/*
 * Starts the update flow when Google Play has an update the app may install at once (tag 4).
 */
package unnamed;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateInfoCallback implements Function1<AppUpdateInfo, Unit> {

    public final AppUpdateHelper helper;
    public final Activity activity;
    public final byte tag;

    public UpdateInfoCallback(AppUpdateHelper helper, Activity activity, byte tag) {
        this.helper = helper;
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final Unit invoke(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                helper.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity,
                        AppUpdateHelper.UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                // Play could not start the flow; the next start asks again.
            }
        }
        return Unit.INSTANCE;
    }
}

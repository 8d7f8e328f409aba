/*
 * The subject line of a feedback mail: the app's name with the Android version and the device.
 */
package usecase;

import android.content.Context;
import android.os.Build;

import com.dalrilix.svdsoftware.R;

public final class GetFeedbackSubjectUseCase {
    private final Context context;

    public GetFeedbackSubjectUseCase(Context context) {
        this.context = context;
    }

    public String execute() {
        return context.getString(R.string.feedback_subject, context.getString(R.string.app_name), Build.VERSION.RELEASE, Build.MODEL);
    }
}

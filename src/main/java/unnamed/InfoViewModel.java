/*
 * The info screen's rows: help, the subscription status, the coffee and discount offers and rating lead to those
 * screens; feedback opens a mail with the usual subject, sharing a chooser with the store page. Apps outside go out
 * through events.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.navigation.ActionOnlyNavDirections;

import com.dalrilix.svdsoftware.R;

import usecase.GetFeedbackSubjectUseCase;

public final class InfoViewModel extends BaseViewModel {

    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.dalrilix.svdsoftware";

    /** Events holding an Intent to start. */
    public final LiveData<Event> events = new LiveData<>();
    private final Context context;

    public InfoViewModel(AppComponent component) {
        context = component.contextProvider.get();
    }

    public final void open(int row) {
        switch (row) {
            case 0:
                navigate(new ActionOnlyNavDirections(R.id.to_help_fragment));
                break;
            case 1:
                navigate(new ActionOnlyNavDirections(R.id.to_subscription_status_fragment));
                break;
            case 2:
                navigate(new ActionOnlyNavDirections(R.id.to_coffee_dialog));
                break;
            case 3:
                navigate(new ActionOnlyNavDirections(R.id.to_discount_dialog));
                break;
            case 4:
                navigate(new ActionOnlyNavDirections(R.id.to_rate_app_dialog));
                break;
            case 5:
                events.setValue(new Event(feedback(context)));
                break;
            default:
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, STORE_PAGE);
                events.setValue(new Event(Intent.createChooser(share, null)));
                break;
        }
    }

    /** A mail to the app's makers whose subject names the app, the Android version and the device. */
    static Intent feedback(Context context) {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, new GetFeedbackSubjectUseCase(context).execute());
    }
}

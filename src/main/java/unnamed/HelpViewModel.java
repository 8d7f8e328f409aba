/*
 * The help screen's rows: how the app works (the tutorial), the permissions it needs, cloud sync, the article on
 * administrator rights and a mail to support.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.navigation.ActionOnlyNavDirections;

import com.dalrilix.svdsoftware.R;

public final class HelpViewModel extends BaseViewModel {

    private final Context context;

    public HelpViewModel(AppComponent component) {
        context = component.contextProvider.get();
    }

    public final void open(int row) {
        switch (row) {
            case 0:
                navigate(new ActionOnlyNavDirections(R.id.to_tutorial_fragment));
                break;
            case 1:
                navigate(new ActionOnlyNavDirections(R.id.to_essential_permissions_dialog));
                break;
            case 2:
                navigate(new ActionOnlyNavDirections(R.id.to_about_sync_dialog));
                break;
            case 3:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://articles.example/administrator-rights")));
                break;
            default:
                startActivity(InfoViewModel.feedback(context));
                break;
        }
    }
}

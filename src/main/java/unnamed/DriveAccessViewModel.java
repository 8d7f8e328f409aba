/*
 * The Drive access dialog's view model: the account granted Drive access is stored for sync, and the dialog closes.
 */
package unnamed;

import android.content.SharedPreferences;

import com.dalrilix.core.sync.SyncWorker;

public final class DriveAccessViewModel extends BaseDialogViewModel {

    private final SharedPreferences preferences;

    public DriveAccessViewModel(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public final void onAccountGranted(String accountName) {
        preferences.edit().putString(SyncWorker.KEY_ACCOUNT, accountName).apply();
        close();
    }
}

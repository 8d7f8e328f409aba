/*
 * Lets the user pick the Google account to sign in with, in the system's account chooser.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.function.Consumer;

public final class SignInHelper {

    /** Shows the chooser of the device's Google accounts; gives the picked account, or null when none is picked. */
    public final void pickAccount(ComponentActivity activity, Consumer<Account> onPicked) {
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("pick_account",
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    Intent data = result.getData();
                    String name = result.getResultCode() == Activity.RESULT_OK && data != null
                            ? data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) : null;
                    onPicked.accept(name == null ? null : new Account(name, data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE)));
                });
        launcher[0].launch(AccountManager.newChooseAccountIntent(null, null, new String[] {"com.google"},
                null, null, null, null));
    }
}

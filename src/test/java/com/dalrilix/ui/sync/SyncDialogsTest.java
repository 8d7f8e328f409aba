package com.dalrilix.ui.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.dalrilix.core.sync.SyncWorker;
import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.GoogleSignInActivity;
import com.dalrilix.ui.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SyncDialogsTest {

    private final SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext());
    private HostActivity host;
    private NavHostFragment navHost;

    /** Starts the app past its tutorial and opens a screen, then clicks the row given. */
    private Fragment open(int screen, int row) {
        preferences.edit().putBoolean("show_tutor", false).commit();
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        navHost = (NavHostFragment) host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navHost.getNavController().navigate(screen);
        idle();
        navHost.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(row).performClick();
        idle();
        return navHost.getChildFragmentManager().getFragments().get(navHost.getChildFragmentManager().getFragments().size() - 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutSyncFromHelpSendsFeedbackMailAndOpensWebsite() {
        AboutSyncDialog dialog = (AboutSyncDialog) open(R.id.help_fragment, R.id.third_item);
        dialog.requireDialog().findViewById(R.id.feedbackButton).performClick();
        idle();
        Intent mail = shadowOf(host).getNextStartedActivity();
        assertEquals("mailto:", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(host.getString(R.string.app_name)));
        dialog.requireDialog().findViewById(R.id.websiteButton).performClick();
        idle();
        assertEquals(host.getString(R.string.sync_website_url), shadowOf(host).getNextStartedActivity().getDataString());
    }

    @Test
    public void driveAccessFromCloudSettingsStoresAndShowsThePickedAccount() {
        DriveAccessDialog dialog = (DriveAccessDialog) open(R.id.cloud_settings_fragment, R.id.account_button);
        dialog.requireDialog().findViewById(R.id.grantButton).performClick();
        Intent signIn = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(GoogleSignInActivity.class.getName(), signIn.getComponent().getClassName());

        // The sign-in activity asks the user to pick an account; the user picks one, which the stand-in authorizes.
        GoogleSignInActivity signInActivity = Robolectric.buildActivity(GoogleSignInActivity.class, signIn).setup().get();
        ShadowActivity signInShadow = shadowOf(signInActivity);
        Intent chooser = signInShadow.getNextStartedActivityForResult().intent;
        signInShadow.receiveResult(chooser, Activity.RESULT_OK, new Intent()
                .putExtra(AccountManager.KEY_ACCOUNT_NAME, "user@example.com")
                .putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google"));
        idle();
        assertTrue(signInActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, signInShadow.getResultCode());

        shadowOf(host).receiveResult(signIn, Activity.RESULT_OK, signInShadow.getResultIntent());
        idle();
        assertEquals("user@example.com", preferences.getString(SyncWorker.KEY_ACCOUNT, null));
        assertNull(dialog.getDialog());
        TextView account = navHost.getChildFragmentManager().getPrimaryNavigationFragment().requireView()
                .findViewById(R.id.account_button);
        assertEquals("user@example.com", account.getText().toString());
    }
}

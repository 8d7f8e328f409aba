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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.dalrilix.core.sync.SyncWorker;
import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.GoogleSignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SyncDialogsTest {

    private final SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext());

    // The dialogs are shown in a plain activity: the host's start screen (home) is not built yet.
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private <T extends DialogFragment> T open(T dialog) {
        dialog.show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void aboutSyncSendsFeedbackMailAndOpensWebsite() {
        AboutSyncDialog dialog = open(new AboutSyncDialog());
        dialog.requireDialog().findViewById(R.id.feedbackButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(host).getNextStartedActivity();
        assertEquals("mailto:", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(host.getString(R.string.app_name)));
        dialog.requireDialog().findViewById(R.id.websiteButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.sync_website_url), shadowOf(host).getNextStartedActivity().getDataString());
    }

    @Test
    public void driveAccessStoresTheAccountPickedAndAuthorized() {
        DriveAccessDialog dialog = open(new DriveAccessDialog());
        dialog.requireDialog().findViewById(R.id.grantButton).performClick();
        Intent signIn = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(GoogleSignInActivity.class.getName(), signIn.getComponent().getClassName());

        // The sign-in activity asks the user to pick an account; the user picks one.
        GoogleSignInActivity signInActivity = Robolectric.buildActivity(GoogleSignInActivity.class, signIn).setup().get();
        ShadowActivity signInShadow = shadowOf(signInActivity);
        Intent chooser = signInShadow.getNextStartedActivityForResult().intent;
        signInShadow.receiveResult(chooser, Activity.RESULT_OK, new Intent()
                .putExtra(AccountManager.KEY_ACCOUNT_NAME, "user@example.com")
                .putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(signInActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, signInShadow.getResultCode());

        shadowOf(host).receiveResult(signIn, Activity.RESULT_OK, signInShadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("user@example.com", preferences.getString(SyncWorker.KEY_ACCOUNT, null));
        assertNull(dialog.getDialog());
    }
}

package com.dalrilix.svdsoftware.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.ui.OldScreens;
import com.dalrilix.svdsoftware.ui.settings.advanced.AdvancedSettingsFragment;
import com.dalrilix.svdsoftware.ui.settings.main.MainSettingsFragment;
import com.dalrilix.svdsoftware.util.ui.QuestionButton;
import com.dalrilix.ui.HostActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OldSettingsTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

    @Before
    public void setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor())
                        .setWorkerFactory(((Configuration.Provider) context).getWorkManagerConfiguration().getWorkerFactory()).build());
    }

    private static Fragment screen(HostActivity activity) {
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void mainSettingsStoreAFolderNameAndResetABadOne() {
        MainSettingsFragment fragment = (MainSettingsFragment) screen(OldScreens.show(R.id.mainSettingsFragment, null));
        EditTextPreference folder = (EditTextPreference) fragment.findPreference(R.string.pref_drive_folder);

        folder.setText("Backup2");
        assertEquals("Backup2", preferences.getString("drive_folder", null));

        folder.setText("my folder");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Reports", preferences.getString("drive_folder", null));
        assertEquals(context.getString(R.string.name_should_contain_letters_and_numbers), ShadowToast.getTextOfLatestToast());
        // signed out: the Drive options are off
        assertFalse(folder.isEnabled());
    }

    @Test
    public void confirmedPasswordRemovalClearsThePin() {
        preferences.edit().putString("pin_hash", "abc").apply();
        HostActivity activity = OldScreens.show(R.id.mainSettingsFragment, null);
        MainSettingsFragment fragment = (MainSettingsFragment) screen(activity);
        Preference password = fragment.findPreference(R.string.pref_pass_enabled);

        password.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().getFragments().get(0);
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(preferences.contains("pin_hash"));
        assertEquals(context.getString(R.string.no_password), password.getSummary());
    }

    @Test
    public void holdingTheToolbarOpensAdvancedSettingsWhereLoggingSchedulesCleanup() throws Exception {
        HostActivity activity = OldScreens.show(R.id.mainSettingsFragment, null);
        long down = SystemClock.uptimeMillis();
        activity.findViewById(R.id.toolbar).dispatchTouchEvent(MotionEvent.obtain(down, down + 2500, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        AdvancedSettingsFragment advanced = (AdvancedSettingsFragment) screen(activity);

        ((SwitchPreferenceCompat) advanced.findPreference(R.string.pref_log_enabled)).setChecked(true);
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("log_cleaner").get();
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        assertTrue(advanced.findPreference(R.string.pref_log_cleanup_period).isEnabled());

        ((SwitchPreferenceCompat) advanced.findPreference(R.string.pref_log_enabled)).setChecked(false);
        work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("log_cleaner").get();
        assertEquals(WorkInfo.State.CANCELLED, work.get(0).getState());
    }

    @Test
    public void questionButtonBouncesUntilFirstClickThenOpensTheArticle() {
        HostActivity activity = OldScreens.show(R.id.mainSettingsFragment, null);
        QuestionButton button = (QuestionButton) activity.getLayoutInflater().inflate(R.layout.preference_admin, null)
                .findViewById(R.id.question_button);
        assertNotNull(button.getAnimation());

        button.performClick();
        assertTrue(preferences.getBoolean("admin_question_was_shown", false));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertNull(((QuestionButton) activity.getLayoutInflater().inflate(R.layout.preference_admin, null)
                .findViewById(R.id.question_button)).getAnimation());
    }
}

package com.dalrilix.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkManager;

import billing.PlayBilling;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.HostActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppComponent;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private ActivityController<HostActivity> controller;
    private NavHostFragment host;
    private NavController nav;

    @After
    public void resetTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Starts the app past its tutorial and opens the settings hub. */
    private void openHub() {
        prefs.edit().putBoolean("show_tutor", false).commit();
        controller = Robolectric.buildActivity(HostActivity.class);
        controller.setup();
        host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        nav = host.getNavController();
        nav.navigate(R.id.main_settings_fragment);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Picks a choice of the dialog on screen. */
    private static void choose(int index) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        idle();
    }

    private int screen() {
        return nav.getCurrentDestination().getId();
    }

    private void back() {
        nav.popBackStack();
        idle();
    }

    @Test
    public void hubRowsLeadToTheirScreens() {
        openHub();
        int[][] rows = {{R.id.service_item, R.id.essential_permissions_dialog}, {R.id.photos_item, R.id.reports_settings_fragment},
                {R.id.notifications_item, R.id.notifications_settings_fragment},
                {R.id.permissions_item, R.id.essential_permissions_dialog}, {R.id.cloud_item, R.id.cloud_settings_fragment},
                {R.id.lock_item, R.id.login_fragment}, {R.id.support_item, R.id.coffee_dialog}, {R.id.about_item, R.id.info_fragment}};
        for (int[] row : rows) {
            click(row[0]);
            assertEquals(app.getResources().getResourceEntryName(row[0]), row[1], screen());
            back();
        }
        click(R.id.theme_item);
        choose(1);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, prefs.getInt("theme", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(app.getString(R.string.settings_theme_light), text(R.id.theme_summary));
    }

    @Test
    public void serviceRowStopsMonitoringOrAsksForWhatItLacks() {
        prefs.edit().putBoolean("app_enabled", true).commit();
        openHub();
        assertEquals(app.getString(R.string.settings_service_failed), text(R.id.service_summary));
        click(R.id.service_item);
        assertEquals(R.id.essential_permissions_dialog, screen());
        back();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getSystemService(DevicePolicyManager.class))
                .setActiveAdmin(new ComponentName(app, "com.dalrilix.core.admin.AdminReceiver"));
        controller.pause().resume();
        idle();
        assertEquals(app.getString(R.string.settings_service_on), text(R.id.service_summary));
        click(R.id.service_item);
        assertFalse(prefs.getBoolean("app_enabled", true));
        assertEquals(app.getString(R.string.settings_service_off), text(R.id.service_summary));
        assertEquals(R.id.main_settings_fragment, screen());
    }

    @Test
    public void hiddenTouchOpensAdvancedSettings() {
        openHub();
        long now = SystemClock.uptimeMillis();
        view(R.id.touch_area).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.id.advanced_settings_fragment, screen());
        click(R.id.second_switch);
        assertTrue(prefs.getBoolean("show_tutor", false));
        click(R.id.first_button);
        choose(3);
        assertEquals(1000, prefs.getInt("photo_delay", 0));
        assertEquals(app.getString(R.string.settings_photo_delay, 1000), text(R.id.first_button));
    }

    @Test
    public void notificationSwitchFollowsItsChannel() {
        openHub();
        click(R.id.notifications_item);
        CompoundButton unlockSwitch = view(R.id.failed_unlock_switch);
        assertTrue(unlockSwitch.isChecked());
        click(R.id.failed_unlock_switch);
        Intent channelSettings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, channelSettings.getAction());
        assertEquals("failed_unlock_channel", channelSettings.getStringExtra(Settings.EXTRA_CHANNEL_ID));
        // Back without a change: the channel decides.
        controller.pause().resume();
        idle();
        assertTrue(unlockSwitch.isChecked());
        // The user turns the channel off in the system settings.
        app.getSystemService(NotificationManager.class).getNotificationChannel("failed_unlock_channel")
                .setImportance(NotificationManager.IMPORTANCE_NONE);
        controller.pause().resume();
        idle();
        assertFalse(unlockSwitch.isChecked());
        back();
        assertTrue(text(R.id.warnings).contains(app.getString(R.string.settings_warning_unlock_notifications)));
    }

    @Test
    public void reportAndCloudSwitchesStoreAndShowTheirSettings() {
        openHub();
        click(R.id.photos_item);
        for (int id : new int[] {R.id.send_switch, R.id.notify_switch, R.id.cleanup_switch, R.id.archive_switch}) {
            click(id);
        }
        click(R.id.share_button);
        choose(3);
        assertFalse(prefs.getBoolean("successful_unlocks_monitoring", true));
        assertFalse(prefs.getBoolean("passive_unlocks_monitoring", true));
        assertFalse(prefs.getBoolean("report_cleanup", true));
        assertTrue(prefs.getBoolean("report_archive", false));
        assertEquals(4, prefs.getInt("unlock_attempt_lim", 0));
        back();
        click(R.id.photos_item);
        assertFalse(((CompoundButton) view(R.id.send_switch)).isChecked());
        assertTrue(((CompoundButton) view(R.id.archive_switch)).isChecked());
        assertEquals(app.getString(R.string.settings_attempt_limit, 4), text(R.id.share_button));
        back();
        click(R.id.cloud_item);
        click(R.id.wifi_only_switch);
        click(R.id.delete_after_upload_switch);
        assertFalse(prefs.getBoolean("sync_wifi_only", true));
        assertTrue(prefs.getBoolean("delete_sent", false));
        back();
        click(R.id.cloud_item);
        assertFalse(((CompoundButton) view(R.id.wifi_only_switch)).isChecked());
        assertTrue(((CompoundButton) view(R.id.delete_after_upload_switch)).isChecked());
    }

    /** Asks for three photos a report, then for upload; returns the screens each led to. */
    private int[] askForPremium() {
        openHub();
        click(R.id.photos_item);
        click(R.id.send_button);
        choose(2);
        int afterPhotos = screen();
        nav.popBackStack(R.id.main_settings_fragment, false);
        idle();
        click(R.id.cloud_item);
        click(R.id.upload_switch);
        return new int[] {afterPhotos, screen()};
    }

    @Test
    public void premiumGatesStayShutWhileUnpaid() {
        int[] screens = askForPremium();
        assertEquals(1, prefs.getInt("photo_lim", 1));
        assertEquals(R.id.subscription_plans_fragment, screens[0]);
        assertFalse(prefs.getBoolean("sync_enabled", false));
        assertEquals(R.id.subscription_plans_fragment, screens[1]);
        back();
        assertFalse(((CompoundButton) view(R.id.upload_switch)).isChecked());
    }

    @Test
    public void paidLetsThemThrough() throws Exception {
        AppComponent.from(app).premiumState.billing = new PlayBilling() {
            @Override
            public List<String> queryPurchases(String type) {
                return Collections.singletonList("premium_yearly");
            }
        };
        prefs.edit().putString("account_name", "someone@example.com").commit();
        int[] screens = askForPremium();
        assertEquals(3, prefs.getInt("photo_lim", 1));
        assertEquals(R.id.reports_settings_fragment, screens[0]);
        assertTrue(prefs.getBoolean("sync_enabled", false));
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("sync").get().size());
        assertEquals(R.id.cloud_settings_fragment, screens[1]);
        assertTrue(((CompoundButton) view(R.id.upload_switch)).isChecked());
        assertEquals("someone@example.com", text(R.id.account_button));
    }
}

package com.dalrilix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.dalrilix.svdsoftware.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotification;

@RunWith(RobolectricTestRunner.class)
public class BootAndUpdateReceiverTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private void boot() {
        new BootAndUpdateReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    }

    @Test
    public void migrationTurnsEachOldKeyIntoItsNewKeyAndType() {
        prefs.edit().putString("reports_limit", "50").putString("max_photos_number", "3").putString("attempts_limit", "4")
                .putBoolean("not_unlocked_monitoring", false).putBoolean("success_unlocks_monitoring", true)
                .putString("photo_delay", "800").putString("pass_hash", "abc").commit();
        boot();

        Map<String, ?> all = prefs.getAll();
        assertEquals(Map.of("report_lim", 50, "photo_lim", 3, "unlock_attempt_lim", 4,
                "passive_unlocks_monitoring", false, "successful_unlocks_monitoring", true,
                "photo_delay", 800, "pin_hash", "abc", "pin_len", 4), all);
    }

    @Test
    public void aboveApi29AnEnabledAppIsDisabledAndNotified() {
        prefs.edit().putBoolean("app_enabled", true).commit();
        boot();

        assertFalse(prefs.getBoolean("app_enabled", true));
        ShadowNotification notification = shadowOf(
                shadowOf(app.getSystemService(NotificationManager.class)).getNotification(12));
        assertEquals(app.getString(R.string.open_app), notification.getContentTitle());
        assertEquals("message_channel", shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(12).getChannelId());
    }
}

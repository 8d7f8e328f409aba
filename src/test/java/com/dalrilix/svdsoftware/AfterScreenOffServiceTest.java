package com.dalrilix.svdsoftware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;

import com.dalrilix.svdsoftware.database.DatabaseHandler;
import com.dalrilix.svdsoftware.database.entities.RecSession;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

@RunWith(RobolectricTestRunner.class)
public class AfterScreenOffServiceTest {

    @Test
    public void screenOffStoresTheSessionAndEndsMonitorOnceMode() {
        Application app = ApplicationProvider.getApplicationContext();
        long begin = System.currentTimeMillis() - 60_000;
        app.getSharedPreferences("current_session_prefs", 0).edit()
                .putString("current_session_begin", Long.toString(begin))
                .putString("current_session_photo", "p1.jpg").commit();
        app.getSharedPreferences("wtmpprefs", 0).edit().putBoolean("swtchbtnset1", true).commit();
        UsageStatsManager usm = app.getSystemService(UsageStatsManager.class);
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder()
                .setPackageName("com.used").setFirstTimeStamp(begin).setLastTimeStamp(begin + 30_000)
                .setLastTimeUsed(begin + 30_000).build());
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder()
                .setPackageName("com.before").setFirstTimeStamp(begin).setLastTimeStamp(begin + 30_000)
                .setLastTimeUsed(begin - 30_000).build());

        Robolectric.buildService(AfterScreenOffService.class, new Intent(app, AfterScreenOffService.class)
                .putExtra(AfterScreenOffService.SCREEN_IS_OFF, true)).create().startCommand(0, 1);

        List<RecSession> sessions = DatabaseHandler.getAllData(app);
        assertEquals(1, sessions.size());
        assertEquals("com.used/", sessions.get(0).packagenames);
        assertTrue(sessions.get(0).launchtimes.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d/"));
        assertEquals("p1.jpg", sessions.get(0).photofile);
        assertFalse(app.getSharedPreferences("app_prefs", 0).getBoolean("app_session_is_recording", true));
        // monitor-once mode: the receiver is disabled, the switch reset, and RegReceiverService told to stop
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, ScreenOnOffReceiver.class)));
        assertFalse(app.getSharedPreferences("wtmpprefs", 0).getBoolean("swtchbtnset1", true));
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(RegReceiverService.class.getName(), stop.getComponent().getClassName());
        assertTrue(stop.getBooleanExtra("off_service", false));
    }
}

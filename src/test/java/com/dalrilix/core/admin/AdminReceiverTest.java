package com.dalrilix.core.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.dalrilix.core.monitor.MonitorService;
import com.dalrilix.svdsoftware.database.entity.Report;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDevicePolicyManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystemClock;

import unnamed.AppComponent;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdminReceiverTest.FailedAttempts.class)
public class AdminReceiverTest {

    /** The system's count of failed unlocks, which Robolectric does not keep. */
    @Implements(DevicePolicyManager.class)
    public static class FailedAttempts extends ShadowDevicePolicyManager {
        static int count;

        @Implementation
        protected int getCurrentFailedPasswordAttempts() {
            return count;
        }
    }

    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        FailedAttempts.count = 0;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("app_enabled", true)
                .putBoolean("log_enabled", true).commit();
        shadowOf(app.getSystemService(DevicePolicyManager.class)).setActiveAdmin(new ComponentName(app, AdminReceiver.class));
    }

    /** A wrong PIN as Android reports it: the count goes up, then the admin receiver is told. */
    private void failUnlock() {
        FailedAttempts.count++;
        new AdminReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_PASSWORD_FAILED)
                .putExtra(Intent.EXTRA_USER, Process.myUserHandle()));
    }

    private String log() throws Exception {
        return new String(Files.readAllBytes(new File(app.getExternalFilesDir("log"), "log.txt").toPath()));
    }

    @Test
    public void secondFailedUnlockCapturesAndSavesAReport() throws Exception {
        failUnlock();
        assertNull(shadowOf(app).getNextStartedService());

        failUnlock();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MonitorService.class.getName(), started.getComponent().getClassName());

        // Android runs the service; monitoring ends when the screen goes off.
        ServiceController<MonitorService> service = Robolectric.buildService(MonitorService.class, started).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        // The report is saved and then notified, off the main thread.
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        for (int i = 0; i < 100 && notifications.getNotification(2) == null; i++) {
            Thread.sleep(50);
        }
        assertEquals("failed_unlock_channel", notifications.getNotification(2).getChannelId());
        List<Report> reports = Executors.newSingleThreadExecutor()
                .submit(() -> AppComponent.from(app).reportDb().reportDao().getUnsent()).get();
        assertEquals(1, reports.size());
        assertEquals(1, reports.get(0).photos.size());
        assertTrue(new File(reports.get(0).photos.get(0)).length() > 0);
        assertTrue(log().contains("ADMIN, password failed, A is active and attempts lim exceeded"));
    }

    @Test
    public void failureInsideTheWindowOrWithoutAdminOnlyLogs() throws Exception {
        failUnlock();
        failUnlock();
        shadowOf(app).getNextStartedService();
        failUnlock();
        failUnlock(); // count 4 reaches the limit, but within 3.5 s of the last trigger
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(log().endsWith("ADMIN, password failed, A is active\n"));

        app.getSystemService(DevicePolicyManager.class).removeActiveAdmin(new ComponentName(app, AdminReceiver.class));
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(5));
        failUnlock();
        failUnlock();
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(log().endsWith("ADMIN, password failed, A is not active\n"));

        // "Keep a log" off: nothing more is written.
        String written = log();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("log_enabled", false).commit();
        failUnlock();
        assertEquals(written, log());
    }
}

package com.dalrilix.core.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.dalrilix.svdsoftware.database.entity.Report;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppComponent;

@RunWith(RobolectricTestRunner.class)
public class MonitorServiceTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** A session as Android runs it after failed unlocks, ended by the screen going off; the reports after it. */
    private List<Report> session(boolean unlock) throws Exception {
        ServiceController<MonitorService> service = Robolectric.buildService(MonitorService.class).create().startCommand(0, 1);
        if (unlock) {
            app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        }
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        service.destroy();
        Field executor = MonitorService.class.getDeclaredField("executor");
        executor.setAccessible(true);
        ((ExecutorService) executor.get(service.get())).awaitTermination(10, TimeUnit.SECONDS);
        Thread.sleep(5); // the next session's photo gets another file name
        return Executors.newSingleThreadExecutor()
                .submit(() -> AppComponent.from(app).reportDb().reportDao().getAllAfter(0)).get();
    }

    @Test
    public void reportSettingsDecideWhichReportsAndPhotosAreKept() throws Exception {
        prefs.edit().putInt("report_lim", 2).putBoolean("passive_unlocks_monitoring", false).commit();
        assertTrue(session(false).isEmpty());
        prefs.edit().putBoolean("passive_unlocks_monitoring", true).putBoolean("successful_unlocks_monitoring", false).commit();
        assertTrue(session(true).isEmpty());
        assertEquals(1, session(false).size());
        prefs.edit().putBoolean("successful_unlocks_monitoring", true).commit();
        List<Report> two = session(true);
        assertEquals(2, two.size());
        String[] photos = new File(app.getFilesDir(), "photos").list();
        assertEquals(2, photos.length); // the photos of the sessions not saved are gone

        // Past the limit the oldest goes, with its photo unless archived.
        List<Report> next = session(false);
        assertEquals(two.get(0).id, next.get(1).id);
        assertFalse(new File(two.get(1).photos.get(0)).exists());
        prefs.edit().putBoolean("report_archive", true).commit();
        List<Report> archived = session(false);
        assertEquals(next.get(0).id, archived.get(1).id);
        assertTrue(new File(next.get(1).photos.get(0)).exists());

        // With cleanup off, a new report past the limit is not saved.
        prefs.edit().putBoolean("report_cleanup", false).commit();
        List<Report> kept = session(false);
        assertEquals(2, kept.size());
        assertEquals(archived.get(0).id, kept.get(0).id);
    }
}

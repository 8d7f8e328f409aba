package com.dalrilix.data.local.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import com.dalrilix.svdsoftware.database.entity.Report;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ReportDao;
import unnamed.ReportDbFactory;

@RunWith(RobolectricTestRunner.class)
public class ReportDbTest {

    private final ExecutorService io = Executors.newSingleThreadExecutor();

    private <T> T off(Callable<T> call) throws Exception {
        return io.submit(call).get();
    }

    private static Report report(long time, String photo, String app) {
        Report report = new Report();
        report.time = time;
        report.photos.add(photo);
        report.apps.add(new Report.App(app, time + 5));
        return report;
    }

    @Test
    public void storesListsNewestFirstDeletesAndMarksSent() throws Exception {
        ReportDb db = ReportDbFactory.create(ApplicationProvider.getApplicationContext());
        ReportDao dao = db.reportDao();
        File photo = File.createTempFile("photo", ".jpg");
        long older = off(() -> dao.insert(report(1000, photo.getPath(), "com.a")));
        long newer = off(() -> dao.insert(report(2000, "/p/b.jpg", "com.b")));

        LiveData<List<Report>> all = dao.getAll();
        all.observeForever(list -> { });
        for (int i = 0; i < 100 && (all.getValue() == null || all.getValue().size() < 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList(newer, older), Arrays.asList(all.getValue().get(0).getId(), all.getValue().get(1).getId()));

        Report got = off(() -> dao.get(older));
        assertEquals(1000, got.time);
        assertEquals(Arrays.asList(photo.getPath()), got.photos);
        assertEquals("com.a", got.apps.get(0).packageName);
        assertEquals(1005, got.apps.get(0).time);
        assertFalse(got.sent);

        off(() -> { dao.markSent(newer); return null; });
        assertEquals(1, off(() -> dao.getUnsent()).size());
        assertTrue(off(() -> dao.get(newer)).sent);

        assertEquals(1, (int) off(() -> dao.delete(Arrays.asList(older))));
        assertNull(off(() -> dao.get(older)));
        assertFalse(photo.exists());
        assertTrue(off(() -> dao.getUnsent()).isEmpty());
        db.close();
    }
}

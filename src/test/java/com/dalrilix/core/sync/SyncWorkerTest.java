package com.dalrilix.core.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.dalrilix.svdsoftware.database.entity.Report;

import billing.PlayBilling;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.AppComponent;
import unnamed.ReportDao;

@RunWith(RobolectricTestRunner.class)
public class SyncWorkerTest {

    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private final Context context = ApplicationProvider.getApplicationContext();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    private final File drive = new File(context.getFilesDir(), "drive/user@example.com");
    private ReportDao dao;

    @Before
    public void setUp() throws Exception {
        // WorkManager builds the worker with the app's own worker factory; Room wants the work off the main thread.
        WorkerFactory factory = ((Configuration.Provider) context).getWorkManagerConfiguration().getWorkerFactory();
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).setWorkerFactory(factory).build());
        dao = AppComponent.from(context).reportDb().reportDao();
        File photo = new File(context.getFilesDir(), "p1.jpg");
        try (FileWriter out = new FileWriter(photo)) {
            out.write("jpeg");
        }
        Report withPhoto = new Report();
        withPhoto.time = 1000;
        withPhoto.photos.add(photo.getPath());
        withPhoto.apps.add(new Report.App("com.a", 1005));
        Report sent = new Report();
        sent.sent = true;
        io.submit(() -> Arrays.asList(dao.insert(withPhoto), dao.insert(new Report()), dao.insert(sent))).get();
        // On Wi-Fi, as the cloud settings ask by default.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        preferences.edit().putBoolean(SyncWorker.KEY_SYNC, true).putString(SyncWorker.KEY_ACCOUNT, "user@example.com").apply();
    }

    private void sync() throws Exception {
        io.submit(() -> {
            OneTimeWorkRequest request = OneTimeWorkRequest.from(SyncWorker.class);
            WorkManager.getInstance(context).enqueue(request).getResult().get();
            assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(context).getWorkInfoById(request.getId()).get().getState());
            return null;
        }).get();
    }

    /** Only tests may make premium paid. */
    private void paid() {
        AppComponent.from(context).premiumState.billing = new PlayBilling() {
            @Override
            public List<String> queryPurchases(String type) {
                return Collections.singletonList("premium_monthly");
            }
        };
    }

    private int unsent() throws Exception {
        return io.submit(() -> dao.getUnsent().size()).get();
    }

    @Test
    public void uploadsUnsentReportsWithPhotosOnceAndMarksThemSent() throws Exception {
        paid();
        sync();
        assertEquals(Arrays.asList("p1.jpg", "report_1.txt", "report_2.txt"), Arrays.asList(sortedNames()));
        assertEquals(0, unsent());

        // Sent reports are not uploaded again.
        for (File file : drive.listFiles()) {
            assertTrue(file.delete());
        }
        sync();
        assertEquals(0, drive.listFiles().length);
    }

    @Test
    public void uploadsNothingWhenSyncIsOffOrUnpaid() throws Exception {
        sync(); // unpaid: the premium gate stays shut
        paid();
        preferences.edit().putBoolean(SyncWorker.KEY_SYNC, false).apply();
        sync();
        assertFalse(drive.exists());
        assertEquals(2, unsent());
    }

    private String[] sortedNames() {
        String[] names = drive.list();
        Arrays.sort(names);
        return names;
    }
}

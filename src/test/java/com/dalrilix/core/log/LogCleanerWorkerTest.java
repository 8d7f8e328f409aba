package com.dalrilix.core.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogCleanerWorkerTest {

    @Test
    public void workManagerRunDeletesTheLogFolder() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File log = context.getExternalFilesDir("log");
        new File(log, "day").mkdirs();
        assertTrue(new File(log, "day/1.txt").createNewFile());

        // The worker is built by the app's own worker factory, as WorkManager builds it.
        WorkerFactory factory = ((Configuration.Provider) context).getWorkManagerConfiguration().getWorkerFactory();
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).setWorkerFactory(factory).build());
        OneTimeWorkRequest request = OneTimeWorkRequest.from(LogCleanerWorker.class);
        WorkManager.getInstance(context).enqueue(request).getResult().get();

        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(context).getWorkInfoById(request.getId()).get().getState());
        assertFalse(log.exists());
    }
}

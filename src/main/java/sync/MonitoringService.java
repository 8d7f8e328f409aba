/*
 * Uploading reports to Drive in the background: starts or stops the periodic sync work
 * (com.dalrilix.core.sync.SyncWorker, named as the application names it) while connected.
 */
package sync;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public class MonitoringService {

    private static final String WORK_NAME = "sync";
    private static final String WORKER = "com.dalrilix.core.sync.SyncWorker";

    private final Context context;

    public MonitoringService(Context context) {
        this.context = context;
    }

    public void start() {
        try {
            Class<? extends ListenableWorker> worker = Class.forName(WORKER).asSubclass(ListenableWorker.class);
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP,
                    new PeriodicWorkRequest.Builder(worker, 1, TimeUnit.HOURS)
                            .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                            .build());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME);
    }
}

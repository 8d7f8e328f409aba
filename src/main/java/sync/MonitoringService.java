/*
 * Uploading reports to Drive in the background: starts or stops the periodic sync work
 * (com.dalrilix.core.sync.SyncWorker) while connected.
 */
package sync;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.dalrilix.core.sync.SyncWorker;

import java.util.concurrent.TimeUnit;

public class MonitoringService {

    private static final String WORK_NAME = "sync";

    private final Context context;

    public MonitoringService(Context context) {
        this.context = context;
    }

    public void start() {
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(SyncWorker.class, 1, TimeUnit.HOURS)
                        .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .build());
    }

    public void stop() {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME);
    }
}

/*
 * The monitoring service, started after the set number of failed unlocks. In the foreground it
 * takes the set number of photos (photo_lim, photo_delay ms apart) with the camera; when the
 * screen goes off or monitoring is switched off it saves a report of the photos and of the apps
 * launched meanwhile (UsageStatsManager) in the report database and notifies about it. A session
 * in which the phone was unlocked is saved while successful_unlocks_monitoring is on, one without
 * an unlock while passive_unlocks_monitoring is on. Past the most reports kept (report_lim) the
 * oldest are deleted while report_cleanup is on; while it is off the new report is not saved.
 * `running` tells whether monitoring runs.
 */
package com.dalrilix.core.monitor;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.svdsoftware.database.entity.Report;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppComponent;
import unnamed.NotificationHelper;
import unnamed.ReportDao;
import unnamed.Notifier;

public final class MonitorService extends Service {

    /** True from the service's creation to its end. */
    public static volatile boolean running;

    /** Photos and the report are made here, one task after another. */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Report report = new Report();
    /** Whether the phone was unlocked during the session. */
    private volatile boolean unlocked;

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                unlocked = true;
            } else {
                stopSelf();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        report.time = System.currentTimeMillis();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        ContextCompat.registerReceiver(this, screenOffReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(1, new NotificationCompat.Builder(this, "foreground_service_channel")
                .setSmallIcon(R.mipmap.ic_locked)
                .setContentTitle(getString(R.string.monitoring_runs))
                .build());
        SharedPreferences preferences = AppComponent.from(this).sharedPreferencesProvider.get();
        int photos = preferences.getInt("photo_lim", 1);
        int delay = preferences.getInt("photo_delay", 500);
        executor.execute(() -> takePhotos(photos, delay));
        return START_NOT_STICKY;
    }

    private void takePhotos(int count, int delay) {
        File directory = new File(getFilesDir(), "photos");
        directory.mkdirs();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    return;
                }
            }
            Bitmap picture = Camera.takePicture();
            File file = new File(directory, System.currentTimeMillis() + "_" + report.photos.size() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                report.photos.add(file.getPath());
            } catch (IOException ignored) {
                // a photo that cannot be stored is left out of the report
            }
        }
    }

    private void saveReport() {
        SharedPreferences preferences = AppComponent.from(this).sharedPreferencesProvider.get();
        ReportDao dao = AppComponent.from(this).reportDb().reportDao();
        List<Report> beyond = dao.getAllAfter(preferences.getInt("report_lim", 100) - 1);
        if (!preferences.getBoolean(unlocked ? "successful_unlocks_monitoring" : "passive_unlocks_monitoring", true)
                || !beyond.isEmpty() && !preferences.getBoolean("report_cleanup", true)) {
            for (String path : report.photos) {
                new File(path).delete();
            }
            return;
        }
        List<Long> ids = new ArrayList<>();
        for (Report old : beyond) {
            ids.add(old.id);
        }
        dao.delete(ids);
        UsageStatsManager usage = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        UsageEvents events = usage.queryEvents(report.time, System.currentTimeMillis());
        UsageEvents.Event event = new UsageEvents.Event();
        String last = getPackageName();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED && !event.getPackageName().equals(last)) {
                last = event.getPackageName();
                report.apps.add(new Report.App(last, event.getTimeStamp()));
            }
        }
        dao.insert(report);
        new Notifier(this, new NotificationHelper(this))
                .showNotification(2, R.string.failed_unlock, R.string.failed_unlock_report_saved, "failed_unlock_channel");
    }

    @Override
    public void onDestroy() {
        running = false;
        unregisterReceiver(screenOffReceiver);
        executor.execute(this::saveReport);
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

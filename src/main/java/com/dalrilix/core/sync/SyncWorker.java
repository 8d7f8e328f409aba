/*
 * Uploads to the user's Google Drive the reports not sent yet, each as a text file with its photos, and marks them
 * sent. The cloud settings say whether to sync, to which account, only on Wi-Fi or not, and whether to delete the
 * reports here once uploaded. Sync is a premium feature: unpaid, nothing is uploaded.
 */
package com.dalrilix.core.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dalrilix.stub.DriveServer;
import com.dalrilix.svdsoftware.database.entity.Report;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;

import unnamed.PremiumState;
import unnamed.ReportDao;

public final class SyncWorker extends Worker {

    /** Keys of the cloud settings (default SharedPreferences): sync on, its account, only on Wi-Fi (default), delete what was sent. */
    public static final String KEY_SYNC = "sync_enabled";
    public static final String KEY_ACCOUNT = "account_name";
    public static final String KEY_WIFI_ONLY = "sync_wifi_only";
    public static final String KEY_DELETE_SENT = "delete_sent";

    private final ReportDao reportDao;
    private final SharedPreferences preferences;
    private final PremiumState premiumState;

    public SyncWorker(Context context, WorkerParameters params, ReportDao reportDao, SharedPreferences preferences,
            PremiumState premiumState) {
        super(context, params);
        this.reportDao = reportDao;
        this.preferences = preferences;
        this.premiumState = premiumState;
    }

    @Override
    public Result doWork() {
        String account = preferences.getString(KEY_ACCOUNT, null);
        if (!preferences.getBoolean(KEY_SYNC, false) || account == null || !premiumState.isPremium()) {
            return Result.success();
        }
        ConnectivityManager connectivity = getApplicationContext().getSystemService(ConnectivityManager.class);
        if (preferences.getBoolean(KEY_WIFI_ONLY, true) && connectivity.isActiveNetworkMetered()) {
            return Result.retry();
        }
        boolean deleteSent = preferences.getBoolean(KEY_DELETE_SENT, false);
        DriveServer drive = new DriveServer(getApplicationContext(), account);
        try {
            for (Report report : reportDao.getUnsent()) {
                drive.upload("report_" + report.id + ".txt",
                        new ByteArrayInputStream(describe(report).getBytes(StandardCharsets.UTF_8)));
                for (String path : report.photos) {
                    File photo = new File(path);
                    if (photo.isFile()) {
                        try (InputStream in = new FileInputStream(photo)) {
                            drive.upload(photo.getName(), in);
                        }
                    }
                }
                reportDao.markSent(report.id);
                if (deleteSent) {
                    reportDao.delete(Collections.singletonList(report.id));
                }
            }
        } catch (IOException e) {
            return Result.retry();
        }
        return Result.success();
    }

    /** The report's time, then one line per app launched: its time and package. */
    private static String describe(Report report) {
        DateFormat format = DateFormat.getDateTimeInstance();
        StringBuilder text = new StringBuilder(format.format(new Date(report.time))).append('\n');
        for (Report.App app : report.apps) {
            text.append(format.format(new Date(app.time))).append(' ').append(app.packageName).append('\n');
        }
        return text.toString();
    }
}

/*
 * Background worker that deletes the app's external "log" directory and always reports success.
 */
package com.dalrilix.core.log;

import android.content.Context;

import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;

import unnamed.FileHelper;
import unnamed.FileStorage;

public final class LogCleanerWorker extends Worker {

    public final FileStorage fileStorage;

    @Override
    public final Result doWork() {
        FileStorage fileStorage = this.fileStorage;

        File logDirectory = fileStorage.context.getExternalFilesDir("log");
        // getExternalFilesDir returns null when shared storage is unavailable; in that case
        // nothing is deleted.
        if (logDirectory != null) {
            FileHelper.deleteDirectory(logDirectory);
        }

        return Result.success();
    }

    public LogCleanerWorker(final Context context, final WorkerParameters params, final FileStorage fileStorage) {
        super(context, params);

        this.fileStorage = fileStorage;
    }
}

/*
 * Appends timed lines to the app log, log.txt in the app's external "log" folder (which
 * LogCleanerWorker deletes), while "Keep a log" (log_enabled) is on. The app component gives it
 * the application context.
 */
package unnamed;

import android.content.Context;

import androidx.preference.PreferenceManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class Logger {

    public static Context context;
    public final byte tag;

    public Logger(byte tag) {
        this.tag = tag;
    }

    public final synchronized void write(String message) {
        File directory = context.getExternalFilesDir("log");
        if (directory == null || !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("log_enabled", false)) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(new File(directory, "log.txt"), true)) {
            writer.write(time + " " + message + "\n");
        } catch (IOException ignored) {
            // a log line that cannot be written is dropped
        }
    }
}

/*
 * The queries on the "reports" table of ReportDb. Lists come newest first; the home list observes
 * them as LiveData, which Room refreshes after each write. A report's photo paths are stored one
 * per line, its apps as "time package" lines. Deleting a report deletes its photo files unless
 * "Keep the photos of deleted reports" (report_archive) is on. Calls other than the LiveData must
 * run off the main thread.
 */
package unnamed;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dalrilix.svdsoftware.database.entity.Report;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportDao {

    private static final String SELECT = "SELECT id, time, photos, apps, sent FROM reports";
    private static final String NEWEST_FIRST = " ORDER BY time DESC, id DESC";

    private final BaseRoomDatabase db;
    /** The app's settings. */
    public SharedPreferences preferences;

    public ReportDao(BaseRoomDatabase db) {
        this.db = db;
    }

    /** All reports, newest first, refreshed when the table changes. */
    public LiveData<List<Report>> getAll() {
        return db.getInvalidationTracker().createLiveData(new String[] {"reports"}, false,
                () -> query(SELECT + NEWEST_FIRST));
    }

    /** The report with this id, or null. */
    public Report get(long id) {
        List<Report> found = query(SELECT + " WHERE id = ?", id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The reports not sent yet, newest first. */
    public List<Report> getUnsent() {
        return query(SELECT + " WHERE sent = 0" + NEWEST_FIRST);
    }

    /** The reports after the newest `count`, newest first. */
    public List<Report> getAllAfter(int count) {
        return query(SELECT + NEWEST_FIRST + " LIMIT -1 OFFSET ?", count);
    }

    /** Stores a new report and returns its id, also set on the report. */
    public long insert(Report report) {
        ContentValues values = new ContentValues();
        values.put("time", report.time);
        values.put("photos", String.join("\n", report.photos));
        StringBuilder apps = new StringBuilder();
        for (Report.App app : report.apps) {
            apps.append(apps.length() == 0 ? "" : "\n").append(app.time).append(' ').append(app.packageName);
        }
        values.put("apps", apps.toString());
        values.put("sent", report.sent);
        report.id = db.runInTransaction(() -> writable().insert("reports", SQLiteDatabase.CONFLICT_ABORT, values));
        return report.id;
    }

    /** Deletes the reports with these ids and, unless archived, their photo files; returns how many went. */
    public int delete(List<Long> ids) {
        if (ids.isEmpty()) {
            return 0;
        }
        boolean archive = preferences.getBoolean("report_archive", false);
        for (long id : ids) {
            Report report = get(id);
            for (String path : report == null || archive ? Collections.<String>emptyList() : report.photos) {
                new File(path).delete();
            }
        }
        String marks = String.join(",", Collections.nCopies(ids.size(), "?"));
        return db.runInTransaction(() -> writable().delete("reports", "id IN (" + marks + ")", ids.toArray()));
    }

    /** Marks the report as sent. */
    public void markSent(long id) {
        ContentValues values = new ContentValues();
        values.put("sent", true);
        db.runInTransaction(() -> writable().update("reports", SQLiteDatabase.CONFLICT_ABORT, values, "id = ?",
                new Object[] {id}));
    }

    private SupportSQLiteDatabase writable() {
        return db.getOpenHelper().getWritableDatabase();
    }

    private List<Report> query(String sql, Object... args) {
        List<Report> reports = new ArrayList<>();
        try (Cursor cursor = db.query(sql, args)) {
            while (cursor.moveToNext()) {
                Report report = new Report();
                report.id = cursor.getLong(0);
                report.time = cursor.getLong(1);
                for (String path : cursor.getString(2).split("\n")) {
                    if (!path.isEmpty()) {
                        report.photos.add(path);
                    }
                }
                for (String line : cursor.getString(3).split("\n")) {
                    int space = line.indexOf(' ');
                    if (space > 0) {
                        report.apps.add(new Report.App(line.substring(space + 1), Long.parseLong(line.substring(0, space))));
                    }
                }
                report.sent = cursor.getInt(4) != 0;
                reports.add(report);
            }
        }
        return reports;
    }
}

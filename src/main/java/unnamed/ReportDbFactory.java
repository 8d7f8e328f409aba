/*
 * Builds the app's report database; the app component calls it once and holds the result. Its DAO
 * reads the report settings from the app's preferences.
 */
package unnamed;

import android.content.Context;

import androidx.preference.PreferenceManager;
import androidx.room.Room;

import com.dalrilix.data.local.db.ReportDb;

public final class ReportDbFactory {

    private ReportDbFactory() {}

    public static ReportDb create(Context context) {
        ReportDb db = Room.databaseBuilder(context, ReportDb.class, "reports.db").build();
        db.reportDao().preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return db;
    }
}

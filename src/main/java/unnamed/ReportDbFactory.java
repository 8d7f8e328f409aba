/*
 * Builds the app's report database; the app component calls it once and holds the result.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.dalrilix.data.local.db.ReportDb;

public final class ReportDbFactory {

    private ReportDbFactory() {}

    public static ReportDb create(Context context) {
        return Room.databaseBuilder(context, ReportDb.class, "reports.db").build();
    }
}

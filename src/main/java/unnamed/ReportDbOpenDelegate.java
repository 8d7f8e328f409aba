/*
 * The open delegate of ReportDb: creates, drops and validates the "reports" table, one row per
 * report (see Report for what each column holds).
 */
package unnamed;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class ReportDbOpenDelegate extends RoomOpenDelegate {

    public ReportDbOpenDelegate(BaseRoomDatabase database) {
        // The identity hash only has to stay the same while the schema does.
        super(database, 1, "reports-1", "reports-1");
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                + "`time` INTEGER NOT NULL, `photos` TEXT NOT NULL, `apps` TEXT NOT NULL, `sent` INTEGER NOT NULL)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `reports`");
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        Map<String, TableInfo.Column> columns = new HashMap<>();
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("apps", new TableInfo.Column("apps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo expected = new TableInfo("reports", columns, new HashSet<>(), new HashSet<>());
        TableInfo found = TableInfo.read(db, "reports");
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false,
                    "reports(com.dalrilix.svdsoftware.database.entity.Report).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}

/*
 * Room's invalidation tracker of a database, keeping the names of the tables it tracks.
 */
package unnamed;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

public class TablesInvalidationTracker extends InvalidationTracker {

    public final String[] tables;

    public TablesInvalidationTracker(RoomDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables,
            String... tables) {
        super(database, shadowTables, viewTables, tables);
        this.tables = tables;
    }
}

/*
 * Base of the app's Room databases: bridges RoomDatabase's abstract and open members to the
 * shortened names that the generated implementation overrides (d tracker, e open delegate,
 * f auto migrations, j required auto-migration specs, l required type converters).
 */
package unnamed;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class b93 extends RoomDatabase {

    /** Builds the invalidation tracker for the database's tables. */
    public abstract wz1 d();

    /** Builds the delegate that creates, opens and validates the schema. */
    public abstract yp2 e();

    /** Auto migrations made with the given specs. */
    public abstract List f(LinkedHashMap autoMigrationSpecs);

    /** Auto-migration spec classes the database needs. */
    public abstract Set j();

    /** Type converter classes each DAO needs. */
    protected abstract Map<Class<?>, List<Class<?>>> l();

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return d();
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        yp2 delegate = e();
        RoomOpenHelper callback = new RoomOpenHelper(config, delegate, delegate.identityHash, delegate.legacyIdentityHash);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return f(new LinkedHashMap<>(specs));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return j();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return l();
    }

    /** Empties every table the tracker knows, in one transaction. */
    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            for (String table : ((wz1) getInvalidationTracker()).tables) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /** Called by the open delegate once the database is open: starts tracking and tells the callbacks. */
    void opened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    /** Called by the open delegate after the tables were first created. */
    void created(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }
}

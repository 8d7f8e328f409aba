/*
 * The open delegate of a database: its schema version and identity hashes for Room's open helper,
 * and the open and create steps every database shares. Subclasses create, drop and validate tables.
 */
package unnamed;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class RoomOpenDelegate extends RoomOpenHelper.Delegate {

    public final BaseRoomDatabase database;
    public final String identityHash;
    public final String legacyIdentityHash;

    public RoomOpenDelegate(BaseRoomDatabase database, int version, String identityHash, String legacyIdentityHash) {
        super(version);
        this.database = database;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        database.created(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.opened(db);
    }
}

/*
 * Opens the SQLite file npth_log.db at schema version 1 and has LogTableHelper create its tables
 * when the database is first created.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class NpthDatabaseHelper extends SQLiteOpenHelper {
    public NpthDatabaseHelper(@Nullable Context context) {
        // A null cursor factory selects the default cursor class.
        super(context, "npth_log.db", null, 1);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase database) {
        new LogTableHelper().createTables(database);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}

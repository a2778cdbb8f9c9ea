package unnamed;

import android.database.sqlite.SQLiteDatabase;

// The npth log tables: each row a log file path and the time it was stored.
public class LogTableHelper {
    public static final String[] TABLES = {"npth_log", "duplicatelog"};

    public void createTables(SQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT, insert_time INTEGER)");
        }
    }
}

/*
 * Checks that NpthDatabaseHelper creates npth_log.db on the first getWritableDatabase call. It
 * also checks that every table named in LogTableHelper.TABLES accepts a row with a path and an
 * insert_time and returns that row when queried.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NpthDatabaseHelperTest {
    @Test
    public void createsTheLogDatabaseWithItsTables() {
        Context app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = new NpthDatabaseHelper(app).getWritableDatabase();
        assertTrue(app.getDatabasePath("npth_log.db").exists());
        for (String table : LogTableHelper.TABLES) {
            ContentValues row = new ContentValues();
            row.put("path", "/data/npth/" + table + ".log");
            row.put("insert_time", 42L);
            // insert returns -1 when the row cannot be written, for example when the table or a
            // column is missing.
            assertNotEquals(-1L, db.insert(table, null, row));
            try (Cursor c = db.query(table, new String[]{"path", "insert_time"}, null, null, null, null, null)) {
                assertTrue(c.moveToFirst());
                assertEquals("/data/npth/" + table + ".log", c.getString(0));
                assertEquals(42L, c.getLong(1));
            }
        }
        db.close();
    }
}

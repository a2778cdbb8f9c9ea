/*
 * Checks MeizuOaidProvider against a fake Flyme OpenID content provider registered under the
 * authority com.meizu.flyme.openidsdk. Before the provider is registered, isSupported is false and
 * getOaid gives null. After registration, a new MeizuOaidProvider instance reads the id from the
 * value column of the query result.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeizuOaidProviderTest {
    // The phone's Flyme OpenID provider: answers the asked id in its "value" column.
    public static class Flyme extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] args, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"code", "value"});
            // Echoes the first selection argument, so the expected "oaid-1234" shows that getOaid
            // queries with the selection argument "oaid".
            cursor.addRow(new Object[]{0, args[0] + "-1234"});
            return cursor;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void readsTheOaidOnlyFromAFlymePhone() {
        Context app = RuntimeEnvironment.getApplication();
        MeizuOaidProvider early = new MeizuOaidProvider();
        assertFalse(early.isSupported(app));
        assertNull(early.getOaid(app));

        ProviderInfo info = new ProviderInfo();
        info.authority = "com.meizu.flyme.openidsdk";
        info.name = Flyme.class.getName();
        info.packageName = app.getPackageName();
        // The test takes both steps: it creates the provider for the authority, and it tells the
        // package manager about the provider so the authority resolves.
        Robolectric.buildContentProvider(Flyme.class).create(info);
        shadowOf(app.getPackageManager()).addOrUpdateProvider(info);

        // The instance asked before registration keeps its earlier answer, so support is not
        // checked again on each call; a fresh instance sees the provider.
        assertFalse(early.isSupported(app));
        MeizuOaidProvider provider = new MeizuOaidProvider();
        assertTrue(provider.isSupported(app));
        assertEquals("oaid-1234", provider.getOaid(app).oaid);
    }
}

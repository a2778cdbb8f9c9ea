/*
 * Reads an OAID from a system content provider. isSupported asks the package manager, through a
 * CachedResult, whether that provider's authority resolves. getOaid queries the provider and reads
 * the "value" column of the first row. Any failure in the query is logged and gives null, and the
 * cursor is closed on every path.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

public final class MeizuOaidProvider implements OaidProvider {
    /**
     * The Context arrives as args[0], and any exception or a missing package manager counts as
     * unsupported.
     */
    public CachedResult<Boolean> flymeSupportChecker = new CachedResult<Boolean>() {
        @Override
        public Boolean compute(Object... args) {
            boolean supported = false;
            try {
                PackageManager packageManager = ((Context) args[0]).getPackageManager();
                if (packageManager != null) {
                    if (packageManager.resolveContentProvider("com.meizu.flyme.openidsdk", 0) != null) {
                        supported = true;
                    }
                }
            } catch (Exception ignored) {
            }
            return Boolean.valueOf(supported);
        }
    };

    @Override
    public OaidProvider.OaidInfo getOaid(Context context) {
        Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // "oaid" is passed as a selection argument with a null selection, so the provider
            // decides how to use it.
            cursor = contentResolver.query(uri, null, null, new String[]{"oaid"}, null);
            if (cursor == null) {
                CloseUtils.close(cursor);
                return null;
            }
            OaidProvider.OaidInfo info = new OaidProvider.OaidInfo();
            String oaid = null;
            if (!cursor.isClosed()) {
                // On an empty cursor getString throws, and the catch below turns that into a null
                // return.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex("value");
                // If the "value" column is missing, oaid stays null but an info object is still
                // returned.
                if (columnIndex >= 0) {
                    oaid = cursor.getString(columnIndex);
                }
            }
            info.oaid = oaid;
            CloseUtils.close(cursor);
            return info;
        } catch (Throwable th) {
            try {
                DebugLog.error(th);
            } finally {
                CloseUtils.close(cursor);
            }
            return null;
        }
    }

    @Override
    public boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        // A null context returns false before the cached check, so no lookup runs without a
        // context.
        return this.flymeSupportChecker.get(context).booleanValue();
    }
}

/*
 * Robolectric tests for AdHelper. getRefChannel reads an install referrer from a fake app-market
 * ContentProvider and reports each failure to AdBackend as a numeric errType. initAd runs the
 * start-up flow that saves ad parameters to MMKV unless stopTimers cancels it. lastErrType
 * installs a provider row, expects getRefChannel to return null, then pumps the main looper until
 * a new report arrives and returns its errType. The provider's row and query count are static, so
 * they persist between calls within a run.
 */
package com.ts.app.flutter_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.cssq.ad.config.AdConfig;
import com.cssq.ad.net.AdBackend;
import com.cssq.ad.net.AdConfigBean;
import com.cssq.ad.startover.AdInitListener;
import com.cssq.ad.util.MMKVUtil;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdHelper;
import unnamed.UserIdAdCfg;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    /** Plays the Huawei app market's provider: the row it answers, or no cursor. */
    public static class AppMarket extends ContentProvider {
        /**
         * The row the next query answers with; null makes query return no cursor at all.
         */
        static Object[] row;
        /**
         * Counts queries so a test can show that a later lookup was answered without reaching the
         * provider.
         */
        static int queries;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            queries++;
            if (row == null) {
                return null;
            }
            // Column names are placeholders c0, c1 and so on; only position matters, so the row's
            // length sets the column count.
            String[] columns = new String[row.length];
            for (int i = 0; i < columns.length; i++) {
                columns[i] = "c" + i;
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private final DartSide dart = new DartSide();
    private final AdHelper helper = new AdHelper();

    /**
     * Reads the errType of the first report added after this call, found by index from the report
     * count taken before it, so earlier reports are ignored.
     */
    private Object lastErrType(Object[] row) {
        AppMarket.row = row;
        int reports = AdBackend.INSTANCE.getReports().size();
        // The report is sent asynchronously, so the looper is pumped until the report count grows,
        // for up to 10 s.
        assertNull(helper.getRefChannel(dart.activity, "com.calculatorhkfy.intelligence"));
        DartSide.pumpUntil(() -> AdBackend.INSTANCE.getReports().size() > reports);
        return AdBackend.INSTANCE.getReports().get(reports).get("errType");
    }

    @Test
    public void refChannelFromTheAppMarket() throws Exception {
        Robolectric.setupContentProvider(AppMarket.class, "com.huawei.appmarket.commondata");
        // Traced cases: no cursor gives 2, a five-column row gives 3, a null sixth column gives 4,
        // a sixth column that is not JSON gives 7, and JSON with an empty channelId gives 8.
        assertEquals(2, lastErrType(null));
        assertEquals(3, lastErrType(new Object[] {0, 1, 2, 3, 4}));
        assertEquals(4, lastErrType(new Object[] {0, 1, 2, 3, 4, null}));
        assertEquals(7, lastErrType(new Object[] {0, 1, 2, 3, 4, "not-json"}));
        assertEquals(8, lastErrType(new Object[] {0, 1, 2, 3, 4, "{\"channelId\":\"\"}"}));

        // The referrer JSON is URL-encoded twice, so the helper has to decode it twice before it
        // finds channelId hw-7.
        String referrer = URLEncoder.encode(URLEncoder.encode("{\"channelId\":\"hw-7\"}", "UTF-8"), "UTF-8");
        AppMarket.row = new Object[] {0, 1, 2, 3, 4, referrer};
        assertEquals("hw-7", helper.getRefChannel(dart.activity, "com.calculatorhkfy.intelligence"));
        // The query count stays unchanged on the repeat call, so a channel once found is answered
        // without querying again.
        int queries = AppMarket.queries;
        assertEquals("hw-7", helper.getRefChannel(dart.activity, "com.calculatorhkfy.intelligence"));
        assertEquals(queries, AppMarket.queries);
    }

    @Test
    public void flowSavesAdParamsAndStopsWithItsTimers() {
        AdConfigBean answer = new AdConfigBean();
        answer.getAdParam().setAdSplashId("splash-1");
        answer.getAdParam().setVideoReqMax(4);
        // The backend answers initAd with this bean; its splash id and video limit are what the
        // flow is expected to store.
        AdBackend.INSTANCE.setAnswer(answer);
        // Either flow-ending callback sets the flag, so reaching either one counts as the flow
        // having finished.
        boolean[] reached = {false};
        AdInitListener listener = new AdInitListener() {
            public void adInitCallBack() {
            }

            public void coldLaunchSplashAfterToMain() {
                reached[0] = true;
            }

            public void showYinSi() {
                reached[0] = true;
            }

            public void uMengInitCallBack() {
            }

            public void updateChannel(String channel) {
            }
        };
        AdConfig config = new AdConfig("ch1", "000", "1.0", new UserIdAdCfg("u1"), Object.class, Object.class);
        helper.initAd(RuntimeEnvironment.getApplication(), true, config, listener);
        // Stopping the timers straight after initAd is expected to cancel the pending flow: 500 ms
        // of pumping pass without either callback.
        helper.stopTimers();
        long end = System.currentTimeMillis() + 500;
        DartSide.pumpUntil(() -> reached[0] || System.currentTimeMillis() > end);
        assertFalse(reached[0]);

        // A second run without stopTimers finishes and has saved the params; hotSplashTime is
        // expected at 3500 although the answer never set it.
        helper.initAd(RuntimeEnvironment.getApplication(), true, config, listener);
        DartSide.pumpUntil(() -> reached[0]);
        assertEquals("splash-1", MMKVUtil.INSTANCE.get("adSplashId", ""));
        assertEquals(4, MMKVUtil.INSTANCE.get("videoReqMax", 0));
        assertEquals(3500L, MMKVUtil.INSTANCE.get("hotSplashTime", 0L));
    }
}

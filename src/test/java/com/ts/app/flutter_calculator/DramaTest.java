/*
 * Tests the drama queries on the plugin channel. Before initVideo, each query answers code -1 with
 * the SDK-not-initialised message. After it, replies carry code 00, msg success and a JSON array
 * of dramas as a string in data. ids checks code and msg, then pulls out each element's id in
 * array order.
 */
package com.ts.app.flutter_calculator;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DramaTest {
    private final DartSide dart = new DartSide();

    private Map<?, ?> call(String method, Object... keysAndValues) {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            arguments.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return (Map<?, ?>) dart.call("plugins.com.sq.flutter", method, arguments).value;
    }

    /** The ids of the dramas in a reply, after checking its code and message. */
    private List<Long> ids(Map<?, ?> reply) throws Exception {
        assertEquals("00", reply.get("code"));
        assertEquals("success", reply.get("msg"));
        JSONArray data = new JSONArray((String) reply.get("data"));
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            ids.add(data.getJSONObject(i).getLong("id"));
        }
        return ids;
    }

    @Test
    public void dramaQueriesAnswerOnceTheSdkIsInitialised() throws Exception {
        // Each method is called twice, once per assertion, and gives the same error both times, so
        // an early query changes no state.
        for (String method : new String[] {"searchDrama", "requestDrama", "requestAllDrama", "requestDramaByCategory"}) {
            assertEquals("-1", call(method).get("code"));
            assertEquals("DPSdk未初始化", call(method).get("msg"));
        }
        // Both initVideo calls answer true, so initialising a second time is accepted.
        assertEquals(true, dart.call("plugins.com.sq.flutter", "initVideo", new HashMap<>()).value);
        assertEquals(true, dart.call("plugins.com.sq.flutter", "initVideo", new HashMap<>()).value);

        // Pages start at 1: page 1 of size 2 gives 1001 and 1002, and page 2 gives the remaining
        // 1007. With isFuzzy false only an exact title matches, so "love" finds nothing.
        // requestDrama keeps the order the ids were asked in.
        assertEquals(Arrays.asList(1001L, 1002L), ids(call("searchDrama", "query", "love", "page", 1, "count", 2)));
        assertEquals(Arrays.asList(1007L), ids(call("searchDrama", "query", "love", "page", 2, "count", 2)));
        assertEquals(Arrays.asList(), ids(call("searchDrama", "query", "love", "isFuzzy", false)));
        assertEquals(Arrays.asList(1002L), ids(call("searchDrama", "query", "Love in the Rain", "isFuzzy", false)));
        assertEquals(Arrays.asList(1005L, 1001L), ids(call("requestDrama", "dramaIds", Arrays.asList("1005", "1001"))));
        assertEquals(Arrays.asList(1004L, 1005L, 1006L), ids(call("requestAllDrama", "page", 2, "count", 3)));
        assertEquals(Arrays.asList(1003L, 1004L), ids(call("requestDramaByCategory", "category", "revenge")));
    }
}

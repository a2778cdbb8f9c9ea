/*
 * Robolectric tests drive the "tools_common_util" method channel the way the Dart side would,
 * through the DartSide helper, and check each answer against Android state the tests set up
 * through shadows. Most calls go through call(), which returns a Reply holding a value or an
 * error. The ping and battery tests instead send with their own Reply and pump the main looper
 * until it is done, because those answers arrive later. Memory, package and activity state is set
 * on dart.activity's shadows before the matching call, so in each test the set-up has to come
 * first.
 */
package com.ts.app.flutter_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.allevo.util.tools_common_util.MemoryStats;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ToolsPluginTest {
    private final DartSide dart = new DartSide();

    /**
     * Every call goes to the same channel name; arguments may be null for methods that take none.
     */
    private DartSide.Reply call(String method, Map<String, Object> arguments) {
        return dart.call("tools_common_util", method, arguments);
    }

    /**
     * Builds the single-entry argument map under "package_name", the key the package methods are
     * asked with.
     */
    private static Map<String, Object> pkg(String name) {
        return Collections.singletonMap("package_name", name);
    }

    @Test
    public void platformVersionAndBrand() {
        ShadowBuild.setBrand("Acme");
        assertEquals("Android 15", call("getPlatformVersion", null).value);
        assertEquals("Acme", call("brand", null).value);
    }

    @Test
    public void externalStorageSpace() {
        // Sizes come back as decimal strings, so they are parsed before being compared with the
        // external storage directory's own total.
        long total = Long.parseLong((String) call("getTotalSpace", null).value);
        long free = Long.parseLong((String) call("getFreeSpace", null).value);
        assertEquals(Environment.getExternalStorageDirectory().getTotalSpace(), total);
        assertTrue(free > 0 && free <= total);
    }

    @Test
    public void pingAnswersTheTimePrinted() {
        DartSide.Reply reply = new DartSide.Reply();
        // Sent without call() so the test can look at the reply before the host has answered.
        dart.messenger.send("tools_common_util", "ping", Collections.singletonMap("host", "localhost"), reply);
        assertFalse(reply.done); // the main thread does not wait for the host
        DartSide.pumpUntil(() -> reply.done);
        assertTrue(String.valueOf(reply.value).matches("[0-9.]+ ms"));
    }

    @Test
    public void memoryFromTheActivityManager() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = 3L << 30;
        info.totalMem = 8L << 30;
        shadowOf(dart.activity.getSystemService(ActivityManager.class)).setMemoryInfo(info);
        // 3 GiB free of 8 GiB is 37.5 %, which is expected back as the whole number "38".
        assertEquals("38", call("getMemoryPercentage", null).value);
        // The texts are in GiB (2^30 bytes) with one decimal, so 3L << 30 reads "3.0G".
        assertEquals("3.0G", MemoryStats.Companion.getInstance().getAvailableMemoryText(dart.activity));
        assertEquals("8.0G", MemoryStats.Companion.getInstance().getTotalMemoryText(dart.activity));
        // 37 GiB / 10 in whole bytes is a little under 3.7 GiB, and 15 GiB / 2 is exactly 7.5 GiB;
        // the expected "3.7G" shows the value is rounded to one decimal, not cut down to 3.6.
        info.availMem = (37L << 30) / 10;
        info.totalMem = (15L << 30) / 2;
        shadowOf(dart.activity.getSystemService(ActivityManager.class)).setMemoryInfo(info);
        assertEquals("3.7G", MemoryStats.Companion.getInstance().getAvailableMemoryText(dart.activity));
        assertEquals("7.5G", MemoryStats.Companion.getInstance().getTotalMemoryText(dart.activity));
    }

    @Test
    public void batteryLevelFromTheBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        DartSide.Reply reply = new DartSide.Reply();
        // The request goes out before the broadcast, so the plugin is already listening when the
        // level 57 arrives.
        dart.messenger.send("tools_common_util", "getQuantityPercentage", null, reply);
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57));
        DartSide.pumpUntil(() -> reply.done);
        assertEquals("57", reply.value);
        // Once the answer is sent, no battery receiver is left registered.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).isEmpty());
    }

    @Test
    public void installedAppsAndOpeningThem() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.other";
        shadowOf(dart.activity.getPackageManager()).installPackage(info);
        assertEquals(true, call("isAppInstalled", pkg("com.example.other")).value);
        assertEquals(false, call("isAppInstalled", pkg("com.example.missing")).value);
        // An empty package name is answered with an error, not with false, and openApp with no
        // arguments gets the same error.
        assertEquals("ERROR: Empty or null package name", call("isAppInstalled", pkg("")).error);
        assertEquals("ERROR: Empty or null package name", call("openApp", null).error);

        // The package is installed but has no launcher activity yet, so openApp gives false.
        assertEquals(false, call("openApp", pkg("com.example.other")).value);
        ComponentName main = new ComponentName("com.example.other", "com.example.other.Main");
        shadowOf(dart.activity.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(dart.activity.getPackageManager()).addIntentFilterForActivity(main, filter);
        // Clears earlier starts so that the check below sees only the start that openApp makes.
        shadowOf(dart.activity).clearNextStartedActivities();
        assertEquals(true, call("openApp", pkg("com.example.other")).value);
        // openApp starts the activity that has the MAIN action and the LAUNCHER category.
        assertEquals(main, shadowOf(dart.activity).getNextStartedActivity().getComponent());
        assertEquals(false, call("openApp", pkg("com.example.missing")).value);
        // A missing package gives false and starts nothing.
        assertNull(shadowOf(dart.activity).getNextStartedActivity());
    }
}

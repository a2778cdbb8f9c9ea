package com.ts.app.flutter_calculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app: launches MainActivity, gives the phone its memory and battery, and plays the Dart side, one call a line
 * ({@code channel method {json arguments}}) from the file named by -Dcalls.
 * Run: mvn -q test -Dtest=StartApp [-Dcalls=file]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        DartSide dart = new DartSide();
        System.out.println("started " + dart.activity.getLocalClassName());
        // the phone's part: its memory (3 GB available of 8 GB) and its sticky battery broadcast (80)
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 3L << 30;
        memory.totalMem = 8L << 30;
        shadowOf(dart.activity.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80));
        dart.messenger.listen("plugins.com.sq.flutter/event", null, event -> System.out.println("event " + event));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example-calls.txt")))) {
            String[] parts = line.trim().split("\\s+", 3);
            if (parts.length < 2 || parts[0].startsWith("#")) {
                continue;
            }
            Object arguments = parts.length == 3 ? toJava(new JSONObject(parts[2])) : null;
            System.out.println(parts[0] + " " + parts[1] + " -> " + dart.call(parts[0], parts[1], arguments));
        }
    }

    private static Object toJava(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(toJava(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}

/*
 * Robolectric tests for MainActivity's own channels. They cover the "ts_flutter_plugin" product
 * and app facts, an unknown method answered as not implemented, and launcher shortcuts pinned from
 * an icon file or an icon downloaded over HTTP. shortcut builds the arguments, png makes a real
 * 8x8 PNG for the icon, and results are read back from ShortcutManager's pinned list. A local
 * HttpServer on a free port serves the icon and counts requests for any other path.
 */
package com.ts.app.flutter_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final DartSide dart = new DartSide();

    private Object call(String method, Map<String, Object> arguments) {
        return dart.call("ts_flutter_plugin", method, arguments).value;
    }

    private static Map<String, Object> shortcut(String id, String icon, String packageName) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("shortcutId", id);
        arguments.put("appName", "Calc " + id);
        arguments.put("icon", icon);
        arguments.put("packageName", packageName);
        return arguments;
    }

    private List<ShortcutInfo> pinned() {
        return dart.activity.getSystemService(ShortcutManager.class).getPinnedShortcuts();
    }

    /**
     * Compresses a blank 8x8 ARGB bitmap to PNG through a temp file, so the icon bytes are a real
     * decodable image.
     */
    private static byte[] png() throws Exception {
        File file = File.createTempFile("icon", ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return java.nio.file.Files.readAllBytes(file.toPath());
    }

    @Test
    public void startsAndEachChannelAnswers() {
        assertEquals("intelligence", call("getProductFlavor", null));
        assertEquals("Android 15", dart.call("tools_common_util", "getPlatformVersion", null).value);
        // The variable channel is empty before any initAd has set one.
        assertEquals("", dart.call("plugins.com.sq.flutter", "getVariableChannel", null).value);
    }

    @Test
    public void appFactsAndUnknownMethod() {
        assertEquals("001", call("getChannel", null));
        assertEquals("com.calculatorhkfy.intelligence.cert.pem", call("getAccessPem", null));
        assertTrue(dart.call("ts_flutter_plugin", "getUnknown", null).notImplemented);
    }

    @Test
    public void pinsShortcutFromIconFile() throws Exception {
        File icon = new File(dart.activity.getFilesDir(), "icon.png");
        java.nio.file.Files.write(icon.toPath(), png());
        // A known package pins the shortcut, and the shortcut's intent data carries that package
        // name; an unknown package is refused, and the pinned list still holds one shortcut.
        assertEquals(true, call("addPinShortcutFile", shortcut("s1", icon.getPath(), "com.calculatorhkfy.intelligence")));
        assertEquals("s1", pinned().get(0).getId());
        assertEquals("Calc s1", pinned().get(0).getShortLabel());
        assertEquals("com.calculatorhkfy.intelligence", pinned().get(0).getIntent().getData().getSchemeSpecificPart());
        assertEquals(false, call("addPinShortcutFile", shortcut("s2", icon.getPath(), "com.no.launcher")));
        assertEquals(1, pinned().size());
    }

    @Test
    public void pinsShortcutFromDownloadedIcon() throws Exception {
        byte[] png = png();
        int[] misses = {0};
        // Port 0 lets the system choose a free port. The handler answers 200 with the PNG only for
        // /icon.png; any other path gets 404 with no body (length -1) and adds one miss.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/icon.png");
            misses[0] += found ? 0 : 1;
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            if (found) {
                exchange.getResponseBody().write(png);
            }
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            assertEquals(true, call("addPinShortcutRes", shortcut("r1", base + "/icon.png", "com.calculatorhkfy.intelligence")));
            assertEquals("r1", pinned().get(0).getId());
            // The missing icon fails, and the server saw three requests for it, so the download is
            // tried three times before giving up.
            assertEquals(false, call("addPinShortcutRes", shortcut("r2", base + "/missing.png", "com.calculatorhkfy.intelligence")));
            assertEquals(3, misses[0]);
            // A valid icon with an unknown package still fails and leaves only the one shortcut
            // pinned.
            assertEquals(false, call("addPinShortcutRes", shortcut("r3", base + "/icon.png", "com.no.launcher")));
            assertEquals(1, pinned().size());
        } finally {
            server.stop(0);
        }
    }
}

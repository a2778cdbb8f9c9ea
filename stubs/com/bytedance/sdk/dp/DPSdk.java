// Stand-in for the drama SDK's entry point: init with its listener, the init state, the widget factory.
package com.bytedance.sdk.dp;

import android.app.Application;
import android.util.Log;

public final class DPSdk {
    private static volatile boolean initSuccess;

    private DPSdk() {
    }

    /** Connects to the content server (here: loads its catalog) and tells the config's listener how it went. */
    public static void init(Application app, String jsonName, DPSdkConfig config) {
        boolean success;
        String message;
        try {
            int size = DramaServer.get().size();
            success = true;
            message = "success";
            if (config.isDebug()) {
                Log.d("DPSdk", "init with " + jsonName + ": " + size + " dramas, app log "
                        + (config.isNeedInitAppLog() ? "on" : "off"));
            }
        } catch (RuntimeException e) {
            success = false;
            message = String.valueOf(e.getMessage());
        }
        initSuccess = success;
        if (config.getInitListener() != null) {
            config.getInitListener().onInitComplete(success, message);
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static IDPWidgetFactory factory() {
        return DramaServer.get();
    }
}

// Stand-in for the drama SDK's ad event logger: writes each video event to android.util.Log.
package com.bytedance.sdk.dp.proguard.ad;

import android.util.Log;

public final class AdLogger {
    private static final AdLogger INSTANCE = new AdLogger();

    private AdLogger() {
    }

    public static AdLogger getInstance() {
        return INSTANCE;
    }

    public void logVideoLoad(AdSlot slot, String category, boolean isAd, int position) {
        log("video_load", slot, category, isAd, position);
    }

    public void logVideoStart(AdSlot slot, String category, boolean isAd, int position) {
        log("video_start", slot, category, isAd, position);
    }

    public void logVideoPause(AdSlot slot, String category, boolean isAd, int position) {
        log("video_pause", slot, category, isAd, position);
    }

    public void logVideoContinue(AdSlot slot, String category, boolean isAd, int position) {
        log("video_continue", slot, category, isAd, position);
    }

    public void logVideoComplete(AdSlot slot, String category, boolean isAd, int position) {
        log("video_complete", slot, category, isAd, position);
    }

    private static void log(String event, AdSlot slot, String category, boolean isAd, int position) {
        Log.i("DPAdLogger", event + " slot=" + (slot == null ? null : slot.getSlotId())
                + " category=" + category + " ad=" + isAd + " position=" + position);
    }
}

// Stand-in for the drama SDK's ad event helper: fills the map an ad listener receives.
package com.bytedance.sdk.dp.proguard.adhelper;

import com.bytedance.sdk.dp.proguard.ad.Ad;
import com.bytedance.sdk.dp.proguard.ad.AdSlot;

import java.util.Map;

public final class AdEventHelper {
    private AdEventHelper() {
    }

    /** Puts the slot id, the ad's video duration and any extra. */
    public static void fillCommon(Map<String, Object> map, AdSlot slot, Ad ad, Map<String, Object> extra) {
        if (slot != null) {
            map.put("slot_id", slot.getSlotId());
        }
        if (ad != null) {
            map.put("video_duration", ad.getVideoDuration());
        }
        if (extra != null) {
            map.putAll(extra);
        }
    }

    public static void putDuration(long duration, Map<String, Object> map) {
        map.put("duration", duration);
    }

    public static void putPosition(long position, Map<String, Object> map) {
        map.put("position", position);
    }
}

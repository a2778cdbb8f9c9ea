// Stand-in for the drama SDK's ad manager: the listeners the host registers per slot id, and a
// plain ad loader that delivers one new ad carrying the request's extra.
package com.bytedance.sdk.dp.proguard.ad;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.IDPAdListener;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdManager {
    /** Length of the stand-in ad's video, in milliseconds. */
    public static final long AD_VIDEO_DURATION = 15_000L;
    private static final AdManager INSTANCE = new AdManager();

    public final Map<String, IDPAdListener> adListeners = new ConcurrentHashMap<>();
    private Context context;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** The SDK's start: ad views are made with this context. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void loadAd(AdSlot slot, AdRequest request, AdFetcher.Callback callback) {
        if (context == null) {
            callback.onError(-1, "AdManager not initialised");
        } else if (slot == null || slot.getSlotId() == null) {
            callback.onError(-2, "no ad slot");
        } else {
            callback.onLoaded(Collections.singletonList(new Ad(new View(context), request.getExtra(), AD_VIDEO_DURATION)));
        }
    }
}

// Stand-in for the drama SDK's ad fetcher contract: how loaded ads (or a failure) come back.
package com.bytedance.sdk.dp.proguard.ad;

import java.util.List;

public interface AdFetcher {
    interface Callback {
        void onLoaded(List<Ad> ads);

        void onError(int code, String message);
    }
}

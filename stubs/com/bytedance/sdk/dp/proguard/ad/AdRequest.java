// Stand-in for the drama SDK's ad request: the extra data sent along with a load.
package com.bytedance.sdk.dp.proguard.ad;

import java.util.Map;

public class AdRequest {
    private Map<String, Object> extra;

    private AdRequest() {
    }

    public static AdRequest create() {
        return new AdRequest();
    }

    public AdRequest setExtra(Map<String, Object> extra) {
        this.extra = extra;
        return this;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }
}

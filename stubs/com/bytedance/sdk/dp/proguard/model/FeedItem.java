// Stand-in for the drama SDK's feed item: its category and the extra data its ad is asked with.
package com.bytedance.sdk.dp.proguard.model;

import java.util.Map;

public class FeedItem {
    private final String category;
    private final Map<String, Object> adExtra;

    public FeedItem(String category, Map<String, Object> adExtra) {
        this.category = category;
        this.adExtra = adExtra;
    }

    public String getCategory() {
        return category;
    }

    public Map<String, Object> getAdExtra() {
        return adExtra;
    }
}

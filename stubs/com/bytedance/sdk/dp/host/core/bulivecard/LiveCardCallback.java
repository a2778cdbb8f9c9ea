// Stand-in for the drama SDK's live-card callback: told when the user dislikes an item.
package com.bytedance.sdk.dp.host.core.bulivecard;

import android.view.View;

import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.recycler.BaseItem;

public interface LiveCardCallback {
    void onDislike(View view, BaseItem<?> item, FeedItem feedItem);
}

/*
 * Robolectric tests for how LiveCardAdHolder binds. A cached Ad is shown in the item's ad
 * container. Its video callbacks reach the IDPAdListener registered for the holder's slot,
 * carrying the ad's extras. Its dislike reaches the holder's callback with the feed item. With an
 * empty cache, a bind after AdManager init loads an ad that carries the item's ad extra and stores
 * it in the shared AdCache. setUp builds a fresh activity and holder for each test, and
 * bindAndGetShownAd inflates a new item view on each call, so a rebind is seen on its own view.
 */
package com.bytedance.sdk.dp.proguard.livecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.DPWidgetLiveCardParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.ad.Ad;
import com.bytedance.sdk.dp.proguard.ad.AdManager;
import com.bytedance.sdk.dp.proguard.ad.AdSlot;
import com.bytedance.sdk.dp.proguard.adhelper.AdCache;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.recycler.ItemViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LiveCardAdHolderTest {
    private final AdCache<LiveCardAdHolder, Ad> cache = new AdCache<>();
    private final FeedItem item = new FeedItem("live", Map.of("req", "r1"));
    private final List<FeedItem> disliked = new ArrayList<>();
    private Activity activity;
    private LiveCardAdHolder holder;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dislike callback expects a null view and this same holder, then records the feed
        // item so tests can check which item was disliked; holder is read when the callback runs,
        // after the assignment has completed.
        holder = new LiveCardAdHolder(item, new DPWidgetLiveCardParams(), new AdSlot("slot-1"), cache, (view, it, feed) -> {
            assertNull(view);
            assertSame(holder, it);
            disliked.add(feed);
        });
    }

    /** Binds the holder into a fresh item view, as the list does, and gives the ad view it shows. */
    private View bindAndGetShownAd() {
        ItemViewHolder viewHolder = new ItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.ttdp_item_live_card_ad, null));
        holder.onBind(viewHolder);
        ViewGroup container = (ViewGroup) viewHolder.itemView.findViewById(R.id.ttdp_live_card_item_ad_card);
        // Exactly one child is expected in the container, and that child is the ad view returned.
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    @Test
    public void cachedAdIsShownAndReportsItsVideoAndDislike() {
        Ad ad = new Ad(new View(activity), Map.of("creative", "c9"), 30_000L);
        cache.put(holder, ad);
        Map<String, Map<String, Object>> events = new LinkedHashMap<>();
        // The listener is keyed by the id given to the holder's AdSlot, so events for "slot-1"
        // land here; the LinkedHashMap keeps arrival order for the key check below.
        AdManager.getInstance().adListeners.put("slot-1", new IDPAdListener() {
            public void onDPAdPlayStart(Map<String, Object> map) { events.put("start", map); }
            public void onDPAdPlayPause(Map<String, Object> map) { events.put("pause", map); }
            public void onDPAdPlayContinue(Map<String, Object> map) { events.put("continue", map); }
            public void onDPAdPlayComplete(Map<String, Object> map) { events.put("complete", map); }
        });

        assertSame(ad.getAdView(), bindAndGetShownAd());

        // Fires the callbacks in playback order. The pause at 5,000 of 30,000 ms must surface as
        // position 5000. onVideoStart takes no arguments, so its 30,000 duration matches the value
        // passed to the Ad's constructor.
        ad.getVideoListener().onVideoStart();
        ad.getVideoListener().onVideoPause(5_000L, 30_000L);
        ad.getVideoListener().onVideoContinue();
        ad.getVideoListener().onVideoComplete(30_000L);
        assertEquals(List.of("start", "pause", "continue", "complete"), new ArrayList<>(events.keySet()));
        events.values().forEach(map -> assertEquals("c9", map.get("creative")));
        assertEquals(30_000L, events.get("start").get("duration"));
        assertEquals(5_000L, events.get("pause").get("position"));
        assertEquals(30_000L, events.get("complete").get("duration"));
        // The dislike dialog is expected to use the activity hosting the bound view.
        assertSame(activity, ad.getDislikeActivity());

        // Choosing a dislike reason hands the holder's FeedItem to the callback exactly once.
        ad.getDislikeListener().onSelected(1, "not interested");
        assertEquals(List.of(item), disliked);

        // After recycling the holder forgets its ad: a rebind shows what the cache now holds
        holder.onRecycle(null);
        Ad next = new Ad(new View(activity), Map.of(), 10_000L);
        cache.put(holder, next);
        assertSame(next.getAdView(), bindAndGetShownAd());
    }

    @Test
    public void withoutCachedAdLoadsOneWithTheItemsExtraAndCachesIt() {
        // Initialises AdManager with the activity so that the bind, finding nothing cached, can
        // load an ad.
        AdManager.getInstance().init(activity);
        View shown = bindAndGetShownAd();

        // The cache is read right after onBind with no waiting, so the load is expected to have
        // finished and been stored by then.
        Ad loaded = cache.get(holder);
        assertNotNull(loaded);
        assertEquals(item.getAdExtra(), loaded.getExtras());
        assertSame(loaded.getAdView(), shown);
    }
}

/*
 * Shows one feed ad inside a live-card list and relays its video and dislike events. onBind first
 * takes an ad cached for this holder in adProvider, otherwise requests one through AdManager using
 * the item's ad extra. Either path ends in addAdView, which places the ad's view into the rounded
 * container and attaches listeners through setupAdCallbacks. Video events are logged through
 * AdLogger and, when a listener is registered for the slot id, forwarded with a map of common
 * fields, timing and the ad's extras. onRecycle clears the ad field so the next bind consults the
 * cache again.
 */
package com.bytedance.sdk.dp.proguard.livecard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.DPWidgetLiveCardParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.bulivecard.LiveCardCallback;
import com.bytedance.sdk.dp.host.core.view.DPCornerFrameLayout;
import com.bytedance.sdk.dp.proguard.ad.Ad;
import com.bytedance.sdk.dp.proguard.ad.AdFetcher;
import com.bytedance.sdk.dp.proguard.ad.AdLogger;
import com.bytedance.sdk.dp.proguard.ad.AdManager;
import com.bytedance.sdk.dp.proguard.ad.AdRequest;
import com.bytedance.sdk.dp.proguard.ad.AdSlot;
import com.bytedance.sdk.dp.proguard.adhelper.AdCache;
import com.bytedance.sdk.dp.proguard.adhelper.AdEventHelper;
import com.bytedance.sdk.dp.proguard.model.FeedItem;
import com.bytedance.sdk.dp.proguard.recycler.BaseItem;
import com.bytedance.sdk.dp.proguard.recycler.ItemViewHolder;
import com.bytedance.sdk.dp.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveCardAdHolder extends BaseItem<FeedItem> {
    private DPCornerFrameLayout adContainer;
    private DPWidgetLiveCardParams cardParams;
    /**
     * Describes the ad request; its slot id also selects which registered IDPAdListener receives
     * video events.
     */
    private AdSlot adLoader;
    /**
     * Null until a cache hit or a successful load, and reset to null on recycle.
     */
    private Ad ad;
    /**
     * Keyed by the holder instance itself, so each list item keeps its own ad across rebinds.
     */
    private AdCache<LiveCardAdHolder, Ad> adProvider;
    private LiveCardCallback liveCardCallback;

    public LiveCardAdHolder(FeedItem item, DPWidgetLiveCardParams cardParams, AdSlot adLoader, AdCache<LiveCardAdHolder, Ad> adProvider, LiveCardCallback liveCardCallback) {
        super(item);
        this.cardParams = cardParams;
        this.adLoader = adLoader;
        this.adProvider = adProvider;
        this.liveCardCallback = liveCardCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ttdp_item_live_card_ad;
    }

    @Override
    public void onBind(ItemViewHolder viewHolder) {
        // Looked up on every bind because the item view can be reused by other items.
        adContainer = (DPCornerFrameLayout) viewHolder.findView(R.id.ttdp_live_card_item_ad_card);
        adContainer.setRadius(ScreenUtils.dpToPx(2.0F));

        // Reuse the ad cached for this holder before loading a new one
        if (ad == null) {
            ad = adProvider.get(this);
        }

        if (ad != null) {
            // The put stores the same ad again under this holder, so the cache entry is kept even
            // when the field already held it.
            addAdView(viewHolder);
            adProvider.put(this, ad);
        } else {
            // Clears whatever a previous item left in this reused container, so no stale ad shows
            // while the request is pending.
            adContainer.removeAllViews();
            AdRequest request = AdRequest.create().setExtra(data.getAdExtra());
            // The callback arrives asynchronously and uses the viewHolder captured at this bind.
            AdManager.getInstance().loadAd(adLoader, request, new AdFetcher.Callback() {
                @Override
                public void onLoaded(List<Ad> ads) {
                    // Only the first ad is used; a null or empty list leaves ad null, so the next
                    // bind requests again.
                    if (ads != null && !ads.isEmpty()) {
                        ad = ads.get(0);
                        adProvider.put(LiveCardAdHolder.this, ad);
                        addAdView(viewHolder);
                    }
                }

                // Errors are dropped; ad stays null and the next onBind retries the load.
                @Override
                public void onError(int code, String message) {
                }
            });
        }
    }

    private void addAdView(ItemViewHolder viewHolder) {
        // Requires ad to be non-null, which both callers check before calling.
        View view = ad.getAdView();
        // If the view already sits in this container it is not added again, but listeners are
        // still reattached below on every call.
        if (view != null && view.getParent() != adContainer) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeAllViews();
            }
            adContainer.addView(view);
        }
        setupAdCallbacks(ad, viewHolder);
    }

    private void setupAdCallbacks(Ad ad, ItemViewHolder viewHolder) {
        if (ad != null && viewHolder != null) {
            // Read once here and merged last into each event map, so any matching key from
            // fillCommon is overwritten by the ad's extras.
            final Map extras = ad.getExtras();
            ad.setVideoListener(new Ad.VideoListener() {
                @Override
                public void onVideoLoad(int width, int height) {
                    // Load is only logged and never forwarded to a listener.
                    AdLogger.getInstance().logVideoLoad(adLoader, data.getCategory(), true, -1);
                }

                @Override
                public void onProgress(long currentPosition, long duration) {
                }

                @Override
                public void onVideoContinue() {
                    AdLogger.getInstance().logVideoContinue(adLoader, data.getCategory(), true, -1);
                    if (AdManager.getInstance().adListeners != null && adLoader != null) {
                        Map<String, Object> map = new HashMap<>();
                        AdEventHelper.fillCommon(map, adLoader, ad, null);
                        if (extras != null) {
                            map.putAll(extras);
                        }
                        // The listener is looked up on each event by slot id, so a listener
                        // registered after binding still receives later events.
                        IDPAdListener adListener = AdManager.getInstance().adListeners.get(adLoader.getSlotId());
                        if (adListener != null) {
                            adListener.onDPAdPlayContinue(map);
                        }
                    }
                }

                @Override
                public void onVideoPause(long currentPosition, long duration) {
                    AdLogger.getInstance().logVideoPause(adLoader, data.getCategory(), true, -1);
                    if (AdManager.getInstance().adListeners != null && adLoader != null) {
                        Map<String, Object> map = new HashMap<>();
                        AdEventHelper.fillCommon(map, adLoader, ad, null);
                        // Pause is the only event that carries both the total duration and the
                        // current position.
                        AdEventHelper.putDuration(duration, map);
                        AdEventHelper.putPosition(currentPosition, map);
                        if (extras != null) {
                            map.putAll(extras);
                        }
                        IDPAdListener adListener = AdManager.getInstance().adListeners.get(adLoader.getSlotId());
                        if (adListener != null) {
                            adListener.onDPAdPlayPause(map);
                        }
                    }
                }

                @Override
                public void onVideoRetry() {
                }

                @Override
                public void onVideoStart() {
                    AdLogger.getInstance().logVideoStart(adLoader, data.getCategory(), true, -1);
                    if (AdManager.getInstance().adListeners != null && adLoader != null) {
                        Map<String, Object> map = new HashMap<>();
                        AdEventHelper.fillCommon(map, adLoader, ad, null);
                        // Start receives no duration argument, so it is taken from the ad.
                        AdEventHelper.putDuration(ad.getVideoDuration(), map);
                        if (extras != null) {
                            map.putAll(extras);
                        }
                        IDPAdListener adListener = AdManager.getInstance().adListeners.get(adLoader.getSlotId());
                        if (adListener != null) {
                            adListener.onDPAdPlayStart(map);
                        }
                    }
                }

                @Override
                public void onVideoComplete(long duration) {
                    AdLogger.getInstance().logVideoComplete(adLoader, data.getCategory(), true, -1);
                    if (AdManager.getInstance().adListeners != null && adLoader != null) {
                        Map<String, Object> map = new HashMap<>();
                        AdEventHelper.fillCommon(map, adLoader, ad, null);
                        AdEventHelper.putDuration(duration, map);
                        if (extras != null) {
                            map.putAll(extras);
                        }
                        IDPAdListener adListener = AdManager.getInstance().adListeners.get(adLoader.getSlotId());
                        if (adListener != null) {
                            adListener.onDPAdPlayComplete(map);
                        }
                    }
                }

                @Override
                public void onVideoReady() {
                }
            });

            // The dislike UI is given the item view's context only when it is an Activity; any
            // other context passes null.
            ad.setDislikeListener(viewHolder.itemView.getContext() instanceof Activity ? (Activity) viewHolder.itemView.getContext() : null, new Ad.DislikeListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onSelected(int value, String typeName) {
                    // Any selected reason notifies the callback with this holder and its item;
                    // value and typeName are not passed on.
                    if (liveCardCallback != null) {
                        liveCardCallback.onDislike(null, LiveCardAdHolder.this, data);
                    }
                }

                @Override
                public void onShow() {
                }

                @Override
                public void onRefuse() {
                }
            });
        }
    }

    @Override
    public void onRecycle(ItemViewHolder viewHolder) {
        super.onRecycle(viewHolder);
        // Only the field is cleared; the ad stays in adProvider, so rebinding this holder reuses
        // it instead of loading.
        this.ad = null;
    }
}

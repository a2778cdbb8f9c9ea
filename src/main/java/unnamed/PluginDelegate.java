/*
 * Connects one Flutter method channel and one event stream to native ad, attribution and
 * short-drama SDKs, all hosted in a single Activity. Flutter calls arrive in onMethodCall, which
 * reads named arguments and fills in defaults. It then forwards the work to SQAdBridge, AdInit,
 * SQAdManager or DPSdk and answers the MethodChannel.Result either at once or later from a
 * listener object. Ad callback objects are given the adUUID and this delegate, and events reach
 * Flutter through addEvent, which posts them on the UI thread to the sink that onListen stored.
 * Platform view factories share the plugin binding, and channelMap caches one method channel per
 * name.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.cssq.ad.SQAdBridge;
import com.cssq.ad.SQAdManager;
import com.cssq.ad.config.AdConfig;
import com.cssq.ad.startover.AdInit;
import com.cssq.ad.startover.UMengClickAgentUtil;
import com.cssq.ad.util.AdReportUtil;
import com.cssq.ad.util.LogUtil;
import com.cssq.ad.util.ProjectJsonConfig;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import com.zero.flutter_gromore_ads.page.AdSplashActivity;
import com.zero.flutter_gromore_ads.page.DrawVideoFullScreenActivity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Serves as both the handler for method calls and the handler for the event stream, and each
 * instance is bound to the one Activity it was built with.
 */
public final class PluginDelegate implements MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    /**
     * These view type ids are what registerPlatformViews registers factories under, so the Flutter
     * side must use the same strings to create these views.
     */
    @NotNull
    public static final String FEED_VIEW_CHANNEL = "plugins.com.sq.flutter/feed_view";
    @NotNull
    public static final String BANNER_VIEW_CHANNEL = "plugins.com.sq.flutter/banner_view";
    @NotNull
    public static final String DRAW_FULL_VIEW_CHANNEL = "plugins.com.sq.flutter/draw_full_view";
    @NotNull
    public static final String DRAMA_HOME_VIEW_CHANNEL = "plugins.com.sq.flutter/drama_home_view";
    @NotNull
    public static final String DRAMA_PLAY_VIEW_CHANNEL = "plugins.com.sq.flutter/drama_play_view";
    // Weak reference to the most recently created delegate
    @Nullable
    public static WeakReference<PluginDelegate> instance = null;
    /**
     * Gives the same access as the static instance field, so reading or writing through it is
     * identical to using PluginDelegate.instance directly.
     */
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Supplies the binary messenger and the platform view registry for every channel and view
     * factory this delegate creates.
     */
    @NotNull
    public final FlutterPlugin.FlutterPluginBinding pluginBinding;

    /**
     * The main plugin channel is handed to the feed and banner factories registered under the
     * fixed ids, while views registered by name get their own channel from channelMap.
     */
    @NotNull
    public final MethodChannel methodChannel;

    public final String TAG;
    /**
     * Set by onListen and cleared by onCancel. While it is null, addEvent drops events instead of
     * queueing them.
     */
    @Nullable
    public EventChannel.EventSink eventSink;

    /**
     * Created only when the activity is a FragmentActivity. When it stays null, every ad prepare
     * and show method skips the SDK and still answers true.
     */
    @Nullable
    public SQAdBridge adBridge;
    /**
     * Set only from the drama SDK's init callback. Once it is true, initVideo answers true without
     * initializing again, and a failed init leaves it false so a later initVideo call tries again.
     */
    public boolean initialized;
    /**
     * Starts empty, takes the channel argument of initAd, can be replaced later through
     * applyChannel, and is what getVariableChannel answers.
     */
    @NotNull
    public String variableChannel;

    /**
     * Keyed by channel name, so repeated registration calls with the same name reuse one
     * MethodChannel; the LinkedHashMap keeps insertion order.
     */
    @NotNull
    public final Map<String, MethodChannel> channelMap;

    /**
     * Each new delegate replaces the static weak instance and initializes MMKV (error-level
     * logging) and SdkInitializer with the application, so both run again whenever a delegate is
     * created.
     */
    public PluginDelegate(@NotNull final Activity activity, @NotNull final FlutterPlugin.FlutterPluginBinding flutterPluginBinding, @NotNull final MethodChannel methodChannel) {
        this.activity = activity;
        this.pluginBinding = flutterPluginBinding;
        this.methodChannel = methodChannel;
        this.TAG = PluginDelegate.class.getSimpleName();
        this.variableChannel = "";
        if (activity instanceof FragmentActivity) {
            this.adBridge = new SQAdBridge((FragmentActivity) activity);
        }
        instance = new WeakReference<>(this);
        MMKV.initialize(activity, MMKVLogLevel.LevelError);
        SdkInitializer.initialize(activity.getApplication());
        this.channelMap = new LinkedHashMap<>();
    }

    /**
     * Ad methods need this to be a FragmentActivity, while other calls use it only for the
     * Application or to start activities.
     */
    @NotNull
    public final Activity activity;

    @Nullable
    public final FragmentActivity getActivity() {
        // Returns null rather than throwing for a plain Activity, so every caller must handle
        // null.
        return this.activity instanceof FragmentActivity ? (FragmentActivity) this.activity : null;
    }

    @Nullable
    public final SQAdBridge getAdBridge() {
        return this.adBridge;
    }

    @Override
    public void onListen(@Nullable Object arguments, @Nullable EventChannel.EventSink events) {
        // A null sink is ignored, which keeps any sink already stored instead of clearing it.
        if (events != null) {
            this.eventSink = events;
        }
    }

    @Override
    public void onCancel(@Nullable Object arguments) {
        this.eventSink = null;
    }

    @Override
    public void onMethodCall(@NotNull MethodCall call, @NotNull MethodChannel.Result result) {
        // A call with no method name is answered notImplemented, the same as an unknown name.
        String method = call.method;
        if (method != null) {
            switch (method) {
                case "initAd":
                    // Defaults are an empty channel, realChannel "000", an empty version and an
                    // empty userId. The channel is stored on the delegate before the SDK starts,
                    // so getVariableChannel sees it at once.
                    String channelArg = call.argument("channel");
                    this.variableChannel = channelArg == null ? "" : channelArg;
                    String realChannelArg = call.argument("realChannel");
                    final String realChannel = realChannelArg == null ? "000" : realChannelArg;
                    String versionArg = call.argument("version");
                    final String version = versionArg == null ? "" : versionArg;
                    // The flag is turned into text and parsed strictly, so only exactly "true" or
                    // "false" gives a value. For example, Boolean.TRUE becomes "true" and then
                    // true, while a missing flag leaves isAgree false.
                    Boolean agreementArg = call.argument("isAgreement");
                    boolean isAgree = false;
                    if (agreementArg != null) {
                        Boolean agreement = StringsKt.toBooleanStrictOrNull(String.valueOf(agreementArg));
                        if (agreement != null) {
                            isAgree = agreement;
                        }
                    }
                    String userIdArg = call.argument("userId");
                    final String userId = userIdArg == null ? "" : userIdArg;
                    // initAdForApplication runs before initAdForSplash. No answer is sent here,
                    // because ChannelAdInitListener holds the result and this delegate and answers
                    // when initialization reports back.
                    AdInit.INSTANCE.initAdForApplication();
                    final Application application = this.activity.getApplication();
                    // AdSplashActivity is passed for both activity parameters of AdConfig.
                    AdInit.INSTANCE.initAdForSplash(application, isAgree, new AdConfig(this.variableChannel, realChannel, version, new UserIdAdCfg(userId), AdSplashActivity.class, AdSplashActivity.class), new ChannelAdInitListener(result, this));
                    break;
                case "getVariableChannel":
                    result.success(this.variableChannel);
                    break;
                case "getOAID":
                    result.success(AdInit.INSTANCE.getLocalOaid());
                    break;
                case "isOAIDReady":
                    result.success(OaidHolder.INSTANCE.isReady());
                    break;
                case "getProjectConfig":
                    // A fresh map of ProjectJsonConfig values is built on every call, and its keys
                    // are the names Flutter reads.
                    final Map map = new HashMap<>();
                    map.put("projectId", ProjectJsonConfig.INSTANCE.getProjectId());
                    map.put("appClient", ProjectJsonConfig.INSTANCE.getAppClient());
                    map.put("appId", ProjectJsonConfig.INSTANCE.getAppId());
                    map.put("aliMobileOneClickLoginKey", ProjectJsonConfig.INSTANCE.getAliMobileOneClickLoginKey());
                    map.put("appIcpRecordNumber", ProjectJsonConfig.INSTANCE.getAppIcpRecordNumber());
                    map.put("gdMobileOneClickLoginKey", ProjectJsonConfig.INSTANCE.getGdMobileOneClickLoginKey());
                    map.put("policyLink", ProjectJsonConfig.INSTANCE.getPolicyLink());
                    map.put("serviceLink", ProjectJsonConfig.INSTANCE.getServiceLink());
                    map.put("memberLink", ProjectJsonConfig.INSTANCE.getMemberLink());
                    map.put("withdrawalLink", ProjectJsonConfig.INSTANCE.getWithdrawalLink());
                    map.put("disclaimerLink", ProjectJsonConfig.INSTANCE.getDisclaimerLink());
                    map.put("wxAppId", ProjectJsonConfig.INSTANCE.getWxAppId());
                    result.success(map);
                    break;
                case "getUA":
                    result.success(AdInit.INSTANCE.getUA());
                    break;
                case "getModel":
                    result.success(AdInit.INSTANCE.getModel());
                    break;
                case "getBusinessId":
                    result.success(AdInit.INSTANCE.getBusinessId());
                    break;
                case "setIsMember":
                    // isMember comes as a string and only a parsed value of 1 marks a member. For
                    // example, "1" gives true, while "0", "yes" or a missing argument all fall
                    // back to 0 and give false.
                    String vipArg = call.argument("isMember");
                    Integer parsedVip = vipArg == null ? null : StringsKt.toIntOrNull(vipArg);
                    int vip = parsedVip == null ? 0 : parsedVip;
                    SQAdManager.INSTANCE.setMember(1 == vip);
                    result.success(true);
                    break;
                // Always answers true without asking any SDK.
                case "isShowAd":
                    result.success(true);
                    break;
                case "isOpenPay":
                    result.success(AdInit.INSTANCE.isOpenPay());
                    break;
                case "isBlack":
                    result.success(AdInit.INSTANCE.isBlackAd());
                    break;
                case "isAscribeUser":
                    result.success(AdInit.INSTANCE.isAscribeUser());
                    break;
                case "isBackground":
                    result.success(SQAdManager.INSTANCE.isFromBack());
                    break;
                case "isOnlySplashAd":
                    result.success(SQAdManager.INSTANCE.isOnlySplashAd());
                    break;
                case "acceptedAgreementForSplash":
                    // The answer is left to AdInitListenerNoYinSi, which also receives this
                    // delegate.
                    AdInit.INSTANCE.acceptedAgreementForSplash(this.activity.getApplication(), new AdInitListenerNoYinSi(result, this));
                    break;
                case "prepareInterstitial":
                    prepareInterstitial(call, result);
                    break;
                case "showInterstitialAd":
                    showInterstitialAd(call, result);
                    break;
                case "showInterstitialFullAd":
                    showInterstitialFullAd(call, result);
                    break;
                case "prepareVideo":
                    prepareVideo(call, result);
                    break;
                case "showRewardVideoAd":
                    showRewardVideoAd(call, result);
                    break;
                case "requestPermissionIfNecessary":
                    requestPermissionIfNecessary(call, result);
                    break;
                case "showSplashAd":
                    showSplashAd(call, result);
                    break;
                case "getRealChannel":
                    // Answers the code of the maker that getManufacturer detects, not the
                    // realChannel argument given to initAd.
                    result.success(getManufacturer().getChannelId());
                    break;
                case "onEvent":
                    // A missing action is reported as an empty string, and the call always answers
                    // true.
                    String actionArg = call.argument("action");
                    String action = actionArg == null ? "" : actionArg;
                    UMengClickAgentUtil.INSTANCE.onEvent(action);
                    result.success(true);
                    break;
                case "getTodayLastRewardVideoCpm":
                    result.success(AdReportUtil.INSTANCE.getTodayLastRewardVideoCpm());
                    break;
                case "getTodayCpm":
                    result.success(AdReportUtil.INSTANCE.getTodayCpm());
                    break;
                case "initVideo":
                    initVideo(call, result);
                    break;
                case "searchDrama":
                    searchDrama(call, result);
                    break;
                case "requestDrama":
                    requestDrama(call, result);
                    break;
                case "requestAllDrama":
                    requestAllDrama(call, result);
                    break;
                case "requestDramaByCategory":
                    requestDramaByCategory(call, result);
                    break;
                case "startNativeVideo":
                    // Answers true even when there is no FragmentActivity and nothing is started.
                    startNativeVideo();
                    result.success(true);
                    break;
                case "createChannelAndRegisterPlatformView":
                    // The given name serves as both the platform view type and the method channel
                    // name. A missing name falls back to the empty string, and a repeated name
                    // reuses the cached channel.
                    String feedChannelArg = call.argument("channelName");
                    String feedChannelName = feedChannelArg == null ? "" : feedChannelArg;
                    final MethodChannel feedChannel = getOrCreateChannel(feedChannelName, this.pluginBinding.getBinaryMessenger());
                    this.pluginBinding.getPlatformViewRegistry().registerViewFactory(feedChannelName, new FeedViewFactory(this.pluginBinding.getBinaryMessenger(), this, feedChannel));
                    result.success(true);
                    break;
                case "createChannelAndRegisterPlatformBannerView":
                    // Same steps as the feed registration above, but with a BannerViewFactory.
                    String bannerChannelArg = call.argument("channelName");
                    String bannerChannelName = bannerChannelArg == null ? "" : bannerChannelArg;
                    final MethodChannel bannerChannel = getOrCreateChannel(bannerChannelName, this.pluginBinding.getBinaryMessenger());
                    this.pluginBinding.getPlatformViewRegistry().registerViewFactory(bannerChannelName, new BannerViewFactory(this.pluginBinding.getBinaryMessenger(), this, bannerChannel));
                    result.success(true);
                    break;
                default:
                    result.notImplemented();
                    break;
            }
        } else {
            result.notImplemented();
        }
    }

    /**
     * Creates a channel only on the first request for a name. The messenger matters only then:
     * later calls return the cached channel bound to the first messenger, whatever messenger they
     * pass.
     */
    @NotNull
    public final MethodChannel getOrCreateChannel(@NotNull String channelName, @NotNull BinaryMessenger binaryMessenger) {
        MethodChannel channel = this.channelMap.get(channelName);
        if (channel == null) {
            channel = new MethodChannel(binaryMessenger, channelName);
            this.channelMap.put(channelName, channel);
        }
        return channel;
    }

    /**
     * Tests the lowercased Build.MANUFACTURER against four keywords in a fixed order, and the
     * first substring match wins. An empty value or no match gives DEFAULT, so for example
     * "generic" yields code "000".
     */
    @NotNull
    public final Manufacturer getManufacturer() {
        // Locale.ROOT keeps the lowercasing free of locale-specific case rules, so the keyword
        // tests give the same result on every device locale.
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        if (TextUtils.isEmpty(manufacturer)) {
            return Manufacturer.DEFAULT;
        }
        // Logs the lowercased maker string at debug level before matching.
        LogUtil.INSTANCE.d("当前手机厂商", manufacturer);
        // Each keyword is lowercased too and contains is called with ignoreCase false, so the
        // match depends on both sides being lowercase.
        if (StringsKt.contains(manufacturer, "HUAWEI".toLowerCase(Locale.ROOT), false)) {
            return Manufacturer.HUEWAI;
        }
        if (StringsKt.contains(manufacturer, "VIVO".toLowerCase(Locale.ROOT), false)) {
            return Manufacturer.VIVO;
        }
        if (StringsKt.contains(manufacturer, "XIAOMI".toLowerCase(Locale.ROOT), false)) {
            return Manufacturer.XIAOMI;
        }
        if (StringsKt.contains(manufacturer, "OPPO".toLowerCase(Locale.ROOT), false)) {
            return Manufacturer.OPPO;
        }
        return Manufacturer.DEFAULT;
    }

    // Called by the start-up listeners when the attribution channel replaces the given one
    public static final void applyChannel(PluginDelegate delegate, String channel) {
        delegate.variableChannel = channel;
    }

    /**
     * Takes any object but forwards only EventData instances. Other types, and any event arriving
     * while no sink is set, are dropped silently.
     */
    public final void addEvent(@NotNull Object event) {
        if (this.eventSink != null && event instanceof EventData) {
            this.activity.runOnUiThread(() -> deliverEvent(this, event));
        }
    }

    // Forwards the event's data to the Flutter event sink on the UI thread
    public static final void deliverEvent(PluginDelegate delegate, Object event) {
        // The sink is read again on the UI thread because onCancel may have cleared it after
        // addEvent posted the task.
        EventChannel.EventSink sink = delegate.eventSink;
        if (sink != null) {
            // The cast holds because addEvent posts only after its EventData check.
            sink.success(((EventData) event).getData());
        }
    }

    /**
     * Answers true at once, before any ad loads. The show, invalid, reward-granted and close
     * stages reach Flutter only through the four event objects, each built with the adUUID and
     * this delegate.
     */
    public final void showRewardVideoAd(MethodCall call, MethodChannel.Result result) {
        if (this.adBridge != null && this.activity instanceof FragmentActivity) {
            // Defaults are an empty adUUID, forceShowBlackAd false, isShowErrorToast true and
            // isShowBusinessId false, and a null call gets the same defaults.
            String adUUIDArg = call == null ? null : call.argument("adUUID");
            final String adUUID = adUUIDArg == null ? "" : adUUIDArg;
            Boolean forceShowBlackAdArg = call == null ? null : call.argument("forceShowBlackAd");
            final boolean forceShowBlackAd = forceShowBlackAdArg == null ? false : forceShowBlackAdArg;
            Boolean isShowErrorToastArg = call == null ? null : call.argument("isShowErrorToast");
            final boolean isShowErrorToast = isShowErrorToastArg == null ? true : isShowErrorToastArg;
            Boolean isShowBusinessIdArg = call == null ? null : call.argument("isShowBusinessId");
            final boolean isShowBusinessId = isShowBusinessIdArg == null ? false : isShowBusinessIdArg;
            // Reading the field into a local makes the null check and the call see the same
            // bridge.
            final SQAdBridge adBridge = this.adBridge;
            if (adBridge != null) {
                adBridge.startRewardVideo((FragmentActivity) this.activity, new RewardShowEvent(adUUID, this), new RewardInvalidEvent(adUUID, this), new RewardGrantedEvent(adUUID, this), new RewardCloseEvent(adUUID, this), forceShowBlackAd, isShowErrorToast, isShowBusinessId);
            }
        }
        result.success(true);
    }

    public final void requestPermissionIfNecessary(MethodCall call, MethodChannel.Result result) {
        // Requests nothing and always answers true.
        result.success(Boolean.TRUE);
    }

    /**
     * Starts AdSplashActivity and answers true right away, before the splash has shown. Without a
     * bridge or a FragmentActivity it starts nothing but still answers true.
     */
    public final void showSplashAd(MethodCall call, MethodChannel.Result result) {
        if (this.adBridge != null && this.activity instanceof FragmentActivity) {
            // Every styling argument is passed as a string, even the bottom margin and the colors,
            // and a missing one defaults to empty.
            String adUUIDArg = call == null ? null : call.argument("adUUID");
            final String adUUID = adUUIDArg == null ? "" : adUUIDArg;
            String backgroundResourceArg = call == null ? null : call.argument("backgroundResource");
            final String backgroundResource = backgroundResourceArg == null ? "" : backgroundResourceArg;
            String marginBottomArg = call == null ? null : call.argument("progressMarginBottom");
            final String marginBottom = marginBottomArg == null ? "" : marginBottomArg;
            String progressTextArg = call == null ? null : call.argument("progressText");
            final String progressText = progressTextArg == null ? "" : progressTextArg;
            String progressTextColorArg = call == null ? null : call.argument("progressTextColor");
            final String progressTextColor = progressTextColorArg == null ? "" : progressTextColorArg;
            String progressBackgroundColorArg = call == null ? null : call.argument("progressBackgroundColor");
            final String progressBackgroundColor = progressBackgroundColorArg == null ? "" : progressBackgroundColorArg;
            String progressColorArg = call == null ? null : call.argument("progressColor");
            final String progressColor = progressColorArg == null ? "" : progressColorArg;
            final Intent intent = new Intent(this.activity, AdSplashActivity.class);
            // The intent carries the fixed type 1 together with the adUUID and the styling values
            // under the same keys Flutter used.
            intent.putExtra("type", 1);
            intent.putExtra("adUUID", adUUID);
            intent.putExtra("backgroundResource", backgroundResource);
            intent.putExtra("progressMarginBottom", marginBottom);
            intent.putExtra("progressText", progressText);
            intent.putExtra("progressTextColor", progressTextColor);
            intent.putExtra("progressBackgroundColor", progressBackgroundColor);
            intent.putExtra("progressColor", progressColor);
            this.activity.startActivity(intent);
            // The transition override must come right after startActivity to apply to that launch,
            // and it replaces the default animation with a fade.
            this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        result.success(Boolean.TRUE);
    }

    public final void prepareInterstitial(MethodCall call, MethodChannel.Result result) {
        // Uses getActivity, so with a plain Activity or no bridge nothing is preloaded, yet the
        // call still answers true.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            SQAdBridge adBridge = this.adBridge;
            if (adBridge != null) {
                adBridge.prepareInsert(activity);
            }
        }
        result.success(true);
    }

    public final void showInterstitialAd(MethodCall call, MethodChannel.Result result) {
        // Answers true before the ad loads. The loaded, shown and closed stages are reported by
        // the three event objects built with the adUUID.
        if (this.adBridge != null && this.activity instanceof FragmentActivity) {
            String adUUIDArg = call == null ? null : call.argument("adUUID");
            final String adUUID = adUUIDArg == null ? "" : adUUIDArg;
            final SQAdBridge adBridge = this.adBridge;
            if (adBridge != null) {
                adBridge.startInterstitial((FragmentActivity) this.activity, new InterstitialLoadedEvent(adUUID, this), new InterstitialShowEvent(adUUID, this), new InterstitialCloseEvent(adUUID, this));
            }
        }
        result.success(true);
    }

    /**
     * Same flow as showInterstitialAd but through startFull, with the full-screen loaded, shown
     * and closed event objects.
     */
    public final void showInterstitialFullAd(MethodCall call, MethodChannel.Result result) {
        if (this.adBridge != null && this.activity instanceof FragmentActivity) {
            String adUUIDArg = call == null ? null : call.argument("adUUID");
            final String adUUID = adUUIDArg == null ? "" : adUUIDArg;
            final SQAdBridge adBridge = this.adBridge;
            if (adBridge != null) {
                adBridge.startFull((FragmentActivity) this.activity, new FullScreenLoadedEvent(adUUID, this), new FullScreenShowEvent(adUUID, this), new FullScreenCloseEvent(adUUID, this));
            }
        }
        result.success(true);
    }

    /**
     * Preloads a reward video only when a FragmentActivity and a bridge exist, and answers true in
     * every case.
     */
    public final void prepareVideo(MethodCall call, MethodChannel.Result result) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            SQAdBridge adBridge = this.adBridge;
            if (adBridge != null) {
                adBridge.prepareVideo(activity);
            }
        }
        result.success(true);
    }

    /**
     * After a successful init this answers true at once. Otherwise the answer comes from
     * onVideoInitResult when the SDK's listener fires, not when this method returns.
     */
    public final void initVideo(MethodCall call, MethodChannel.Result result) {
        if (this.initialized) {
            result.success(true);
            return;
        }
        Boolean isDebugArg = call.argument("isDebug");
        boolean isDebug = isDebugArg == null ? false : isDebugArg;
        String jsonNameArg = call.argument("jsonName");
        String jsonName = jsonNameArg == null ? "" : jsonNameArg;
        // The debug flag also turns on needInitAppLog, and jsonName defaults to empty.
        final DPSdkConfig.Builder builder = new DPSdkConfig.Builder().debug(isDebug).needInitAppLog(isDebug)
                .initListener((success, message) -> onVideoInitResult(this, result, success, message));
        Activity activity = getActivity();
        if (activity != null) {
            DPSdk.init(activity.getApplication(), jsonName, builder.build());
        } else {
            // Without a FragmentActivity the SDK is not initialized and false is answered at once,
            // leaving initialized unchanged.
            result.success(Boolean.FALSE);
        }
    }

    // Called by the drama SDK once initialization has finished
    public static final void onVideoInitResult(PluginDelegate delegate, MethodChannel.Result result, boolean success, String message) {
        // Storing the outcome makes the next initVideo either return early or retry. The SDK's
        // message is not passed to Flutter.
        delegate.initialized = success;
        result.success(success);
    }

    /**
     * Defaults are an empty query, fuzzy search on, page 1 and count 20. Before DPSdk is
     * initialized this still answers success, with a map whose code is "-1" and a message, so
     * Flutter must check code rather than expect an error.
     */
    public final void searchDrama(MethodCall call, MethodChannel.Result result) {
        String queryArg = call.argument("query");
        String query = queryArg == null ? "" : queryArg;
        Boolean isFuzzyArg = call.argument("isFuzzy");
        boolean isFuzzy = isFuzzyArg == null ? true : isFuzzyArg;
        Integer pageArg = call.argument("page");
        int page = pageArg == null ? 1 : pageArg.intValue();
        Integer countArg = call.argument("count");
        int count = countArg == null ? 20 : countArg.intValue();
        if (DPSdk.isInitSuccess()) {
            DPSdk.factory().searchDrama(query, isFuzzy, page, count, new SearchDramaCallback(result));
        } else {
            final Map map = new LinkedHashMap<>();
            map.put("code", "-1");
            map.put("msg", "DPSdk未初始化");
            result.success(map);
        }
    }

    /**
     * Ids arrive as strings and are parsed to longs. A string that does not parse becomes 0
     * instead of being dropped, so size and order are kept: ["12", "x"] becomes [12, 0]. A missing
     * list sends an empty list.
     */
    public final void requestDrama(MethodCall call, MethodChannel.Result result) {
        List<String> dramaIdArgs = call.argument("dramaIds");
        final ArrayList<Long> dramaIds;
        if (dramaIdArgs != null) {
            // collectionSizeOrDefault gives the input's size for a List, so 10 is used only for a
            // non-collection iterable.
            dramaIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dramaIdArgs, 10));
            for (final String it : dramaIdArgs) {
                Long dramaId = StringsKt.toLongOrNull(it);
                dramaIds.add(dramaId == null ? 0L : dramaId.longValue());
            }
        } else {
            dramaIds = new ArrayList<>();
        }
        if (DPSdk.isInitSuccess()) {
            DPSdk.factory().requestDrama(dramaIds, new RequestDramaCallback(result));
        } else {
            final Map map = new LinkedHashMap<>();
            map.put("code", "-1");
            map.put("msg", "DPSdk未初始化");
            result.success(map);
        }
    }

    /**
     * Defaults are page 1 and count 20. When DPSdk is not initialized it answers the same "-1" map
     * as the other drama queries.
     */
    public final void requestAllDrama(MethodCall call, MethodChannel.Result result) {
        Integer pageArg = call.argument("page");
        int page = pageArg == null ? 1 : pageArg.intValue();
        Integer countArg = call.argument("count");
        int count = countArg == null ? 20 : countArg.intValue();
        if (DPSdk.isInitSuccess()) {
            DPSdk.factory().requestAllDrama(page, count, new RequestAllDramaCallback(result));
        } else {
            final Map map = new LinkedHashMap<>();
            map.put("code", "-1");
            map.put("msg", "DPSdk未初始化");
            result.success(map);
        }
    }

    /**
     * Defaults are an empty category, page 1 and count 20. When DPSdk is not initialized it
     * answers the same "-1" code map.
     */
    public final void requestDramaByCategory(MethodCall call, MethodChannel.Result result) {
        String categoryArg = call.argument("category");
        String category = categoryArg == null ? "" : categoryArg;
        Integer pageArg = call.argument("page");
        int page = pageArg == null ? 1 : pageArg.intValue();
        Integer countArg = call.argument("count");
        int count = countArg == null ? 20 : countArg.intValue();
        if (DPSdk.isInitSuccess()) {
            DPSdk.factory().requestDramaByCategory(category, page, count, new RequestDramaByCategoryCallback(result));
        } else {
            final Map map = new LinkedHashMap<>();
            map.put("code", "-1");
            map.put("msg", "DPSdk未初始化");
            result.success(map);
        }
    }

    /**
     * Does nothing when the host is not a FragmentActivity.
     */
    public final void startNativeVideo() {
        Context ctx = getActivity();
        if (ctx != null) {
            ctx.startActivity(new Intent(ctx, DrawVideoFullScreenActivity.class));
        }
    }

    /**
     * Feed and banner views under the fixed ids share the main methodChannel. The draw and drama
     * factories need a FragmentActivity and are skipped for a plain Activity.
     */
    public final void registerPlatformViews() {
        this.pluginBinding.getPlatformViewRegistry().registerViewFactory(FEED_VIEW_CHANNEL, new FeedViewFactory(this.pluginBinding.getBinaryMessenger(), this, this.methodChannel));
        this.pluginBinding.getPlatformViewRegistry().registerViewFactory(BANNER_VIEW_CHANNEL, new BannerViewFactory(this.pluginBinding.getBinaryMessenger(), this, this.methodChannel));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            this.pluginBinding.getPlatformViewRegistry().registerViewFactory(DRAW_FULL_VIEW_CHANNEL, new DrawFullViewFactory(this.pluginBinding.getBinaryMessenger(), activity));
            this.pluginBinding.getPlatformViewRegistry().registerViewFactory(DRAMA_HOME_VIEW_CHANNEL, new DramaHomeViewFactory(this.pluginBinding.getBinaryMessenger(), activity));
            this.pluginBinding.getPlatformViewRegistry().registerViewFactory(DRAMA_PLAY_VIEW_CHANNEL, new DramaPlayViewFactory(this.pluginBinding.getBinaryMessenger(), activity));
        }
    }

    /**
     * Maps device makers to three-digit codes answered by getRealChannel. Two constants share
     * "004", and getManufacturer only ever returns one of them.
     */
    public static enum Manufacturer {
        OPPO("001"),
        VIVO("002"),
        XIAOMI("003"),
        HUEWAI("004"),
        HUAWAI("004"),
        DEFAULT("000");
        /**
         * Enum constants exist once per process, so setChannelId changes what every later
         * getRealChannel answers for that constant.
         */
        @NotNull
        public String channelId;

        private Manufacturer(String channelId) {
            this.channelId = channelId;
        }

        @NotNull
        public final String getChannelId() {
            return this.channelId;
        }

        public final void setChannelId(@NotNull String value) {
            this.channelId = value;
        }

    }

    public static final class Companion {
        public Companion() {
        }

        @Nullable
        public final WeakReference<PluginDelegate> getInstance() {
            // The reference is weak, so callers must check both the reference and its get() result
            // for null.
            return PluginDelegate.instance;
        }

        public final void setInstance(@Nullable WeakReference<PluginDelegate> reference) {
            PluginDelegate.instance = reference;
        }

    }
}

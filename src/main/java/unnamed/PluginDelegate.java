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
import kotlin.jvm.JvmName;
import kotlin.text.StringsKt;

public final class PluginDelegate implements MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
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
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public final FlutterPlugin.FlutterPluginBinding pluginBinding;

    @NotNull
    public final MethodChannel methodChannel;

    public final String TAG;
    @Nullable
    public EventChannel.EventSink eventSink;

    @Nullable
    public SQAdBridge adBridge;
    public boolean initialized;
    @NotNull
    public String variableChannel;

    @NotNull
    public final Map<String, MethodChannel> channelMap;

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

    @NotNull
    public final Activity activity;

    @Nullable
    public final FragmentActivity getActivity() {
        return this.activity instanceof FragmentActivity ? (FragmentActivity) this.activity : null;
    }

    @Nullable
    public final SQAdBridge getAdBridge() {
        return this.adBridge;
    }

    @Override
    public void onListen(@Nullable Object arguments, @Nullable EventChannel.EventSink events) {
        if (events != null) {
            new StringBuilder().append("EventChannel onListen arguments:").append(arguments);
            this.eventSink = events;
        }
    }

    @Override
    public void onCancel(@Nullable Object arguments) {
        this.eventSink = null;
    }

    @Override
    public void onMethodCall(@NotNull MethodCall call, @NotNull MethodChannel.Result result) {
        String method = call.method;
        new StringBuilder().append("MethodChannel onMethodCall method:").append(method).append(" arguments:").append(call.arguments);
        if (method != null) {
            switch (method) {
                case "initAd":
                    String str = (String) call.argument("channel");
                    this.variableChannel = str == null ? "" : str;
                    String str2 = (String) call.argument("realChannel");
                    final String realChannel = str2 == null ? "000" : str2;
                    String str3 = (String) call.argument("version");
                    final String version = str3 == null ? "" : str3;
                    Boolean bool = (Boolean) call.argument("isAgreement");
                    boolean isAgree = false;
                    if (bool != null) {
                        Boolean bool3 = StringsKt.toBooleanStrictOrNull(String.valueOf(bool));
                        if (bool3 != null) {
                            isAgree = bool3;
                        }
                    }
                    String str4 = (String) call.argument("userId");
                    final String jLUserId = str4 == null ? "" : str4;
                    AdInit init = AdInit.INSTANCE;
                    init.initAdForApplication();
                    final Application application = this.activity.getApplication();
                    String str5 = this.variableChannel;
                    init.initAdForSplash(application, isAgree, new AdConfig(str5, realChannel, version, new UserIdAdCfg(jLUserId), AdSplashActivity.class, AdSplashActivity.class), new ChannelAdInitListener(result, this));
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
                    String vipArg = (String) call.argument("isMember");
                    Integer parsedVip = vipArg == null ? null : StringsKt.toIntOrNull(vipArg);
                    int arg1 = parsedVip == null ? 0 : parsedVip;
                    SQAdManager.INSTANCE.setMember(1 == arg1);
                    result.success(true);
                    break;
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
                    result.success(getRealChannel1().getChannelId());
                    break;
                case "onEvent":
                    String str6 = (String) call.argument("action");
                    String action = str6 == null ? "" : str6;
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
                    searchDrama2(call, result);
                    break;
                case "requestDrama":
                    requestDrama2(call, result);
                    break;
                case "requestAllDrama":
                    requestAllDrama2(call, result);
                    break;
                case "requestDramaByCategory":
                    requestDramaByCategory2(call, result);
                    break;
                case "startNativeVideo":
                    startNativeVideo();
                    result.success(true);
                    break;
                case "createChannelAndRegisterPlatformView":
                    String str7 = (String) call.argument("channelName");
                    String channelName2 = str7 == null ? "" : str7;
                    final MethodChannel channel2 = getOrCreateChannel(channelName2, this.pluginBinding.getBinaryMessenger());
                    this.pluginBinding.getPlatformViewRegistry().registerViewFactory(channelName2, new FeedViewFactory(this.pluginBinding.getBinaryMessenger(), this, channel2));
                    result.success(true);
                    break;
                case "createChannelAndRegisterPlatformBannerView":
                    String str8 = (String) call.argument("channelName");
                    String channelName = str8 == null ? "" : str8;
                    final MethodChannel channel = getOrCreateChannel(channelName, this.pluginBinding.getBinaryMessenger());
                    this.pluginBinding.getPlatformViewRegistry().registerViewFactory(channelName, new BannerViewFactory(this.pluginBinding.getBinaryMessenger(), this, channel));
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

    @NotNull
    public final MethodChannel getOrCreateChannel(@NotNull String channelName, @NotNull BinaryMessenger binaryMessenger) {
        final Map<String, MethodChannel> map = this.channelMap;
        MethodChannel channel = map.get(channelName);
        if (channel == null) {
            MethodChannel mMethodChannel = new MethodChannel(binaryMessenger, channelName);
            map.put(channelName, mMethodChannel);
            channel = mMethodChannel;
        }
        return channel;
    }

    @JvmName(name = "getRealChannel1")
    @NotNull
    public final Manufacturer getRealChannel1() {
        String mMANUFACTURER = Build.MANUFACTURER;
        Locale locale = Locale.ROOT;
        String str = mMANUFACTURER.toLowerCase(locale);
        if (TextUtils.isEmpty(str)) {
            return Manufacturer.DEFAULT;
        }
        LogUtil.INSTANCE.d("当前手机厂商", str);
        Locale locale2 = Locale.ROOT;
        String str2 = "HUAWEI".toLowerCase(locale2);
        if (StringsKt.contains(str, str2, false)) {
            return Manufacturer.HUEWAI;
        }
        Locale locale3 = Locale.ROOT;
        String str3 = "VIVO".toLowerCase(locale3);
        if (StringsKt.contains(str, str3, false)) {
            return Manufacturer.VIVO;
        }
        Locale locale4 = Locale.ROOT;
        String str4 = "XIAOMI".toLowerCase(locale4);
        if (StringsKt.contains(str, str4, false)) {
            return Manufacturer.XIAOMI;
        }
        Locale locale5 = Locale.ROOT;
        String str5 = "OPPO".toLowerCase(locale5);
        if (StringsKt.contains(str, str5, false)) {
            return Manufacturer.OPPO;
        }
        return Manufacturer.DEFAULT;
    }

    // Called by the start-up listeners when the attribution channel replaces the given one
    public static final void applyChannel(PluginDelegate delegate, String channel) {
        delegate.variableChannel = channel;
    }

    public final void addEvent(@NotNull Object event) {
        final PluginDelegate thiz = this;
        if (thiz.eventSink != null && event instanceof EventData) {
            new StringBuilder().append("EventChannel addEvent event:").append(((EventData) event).getData());
            thiz.activity.runOnUiThread(() -> deliverEvent(thiz, event));
        }
    }

    // Forwards the event's data to the Flutter event sink on the UI thread
    public static final void deliverEvent(PluginDelegate delegate, Object event) {
        EventChannel.EventSink sink = delegate.eventSink;
        if (sink != null) {
            sink.success(((EventData) event).getData());
        }
    }

    public final void showRewardVideoAd(MethodCall call, MethodChannel.Result result) {
        if (this.adBridge != null && this.activity instanceof FragmentActivity) {
            String str = call == null ? null : (String) call.argument("adUUID");
            final String mAdUUID = str == null ? "" : str;
            Boolean bool = call == null ? null : (Boolean) call.argument("forceShowBlackAd");
            final boolean forceShowBlackAd = bool == null ? false : bool;
            Boolean bool2 = call == null ? null : (Boolean) call.argument("isShowErrorToast");
            final boolean isShowErrorToast = bool2 == null ? true : bool2;
            Boolean bool3 = call == null ? null : (Boolean) call.argument("isShowBusinessId");
            final boolean isShowBusinessId = bool3 == null ? false : bool3;
            final SQAdBridge adBridge = this.adBridge;
            if (adBridge != null) {
                adBridge.startRewardVideo((FragmentActivity) this.activity, new RewardShowEvent(mAdUUID, this), new RewardInvalidEvent(mAdUUID, this), new RewardGrantedEvent(mAdUUID, this), new RewardCloseEvent(mAdUUID, this), forceShowBlackAd, isShowErrorToast, isShowBusinessId);
            }
        }
        result.success(true);
    }

    public final void requestPermissionIfNecessary(MethodCall call, MethodChannel.Result result) {
        result.success(Boolean.TRUE);
    }

    public final void showSplashAd(MethodCall call, MethodChannel.Result result) {
        if (this.adBridge != null && this.activity instanceof FragmentActivity) {
            String str = call == null ? null : (String) call.argument("adUUID");
            final String adUUID = str == null ? "" : str;
            String str2 = call == null ? null : (String) call.argument("backgroundResource");
            final String backgroundResource = str2 == null ? "" : str2;
            String str3 = call == null ? null : (String) call.argument("progressMarginBottom");
            final String marginBottom = str3 == null ? "" : str3;
            String str4 = call == null ? null : (String) call.argument("progressText");
            final String progressText = str4 == null ? "" : str4;
            String str5 = call == null ? null : (String) call.argument("progressTextColor");
            final String progressTextColor = str5 == null ? "" : str5;
            String str6 = call == null ? null : (String) call.argument("progressBackgroundColor");
            final String progressBackgroundColor = str6 == null ? "" : str6;
            String str7 = call == null ? null : (String) call.argument("progressColor");
            final String progressColor = str7 == null ? "" : str7;
            final Intent intent = new Intent(this.activity, AdSplashActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("adUUID", adUUID);
            intent.putExtra("backgroundResource", backgroundResource);
            intent.putExtra("progressMarginBottom", marginBottom);
            intent.putExtra("progressText", progressText);
            intent.putExtra("progressTextColor", progressTextColor);
            intent.putExtra("progressBackgroundColor", progressBackgroundColor);
            intent.putExtra("progressColor", progressColor);
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        result.success(Boolean.TRUE);
    }

    public final void prepareInterstitial(MethodCall call, MethodChannel.Result result) {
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
        if (this.adBridge != null && this.activity instanceof FragmentActivity) {
            String str = call == null ? null : (String) call.argument("adUUID");
            final String mAdUUID = str == null ? "" : str;
            final SQAdBridge adBridge = this.adBridge;
            if (adBridge != null) {
                adBridge.startInterstitial((FragmentActivity) this.activity, new InterstitialLoadedEvent(mAdUUID, this), new InterstitialShowEvent(mAdUUID, this), new InterstitialCloseEvent(mAdUUID, this));
            }
        }
        result.success(true);
    }

    public final void showInterstitialFullAd(MethodCall call, MethodChannel.Result result) {
        if (this.adBridge != null && this.activity instanceof FragmentActivity) {
            String str = call == null ? null : (String) call.argument("adUUID");
            final String mAdUUID = str == null ? "" : str;
            final SQAdBridge adBridge = this.adBridge;
            if (adBridge != null) {
                adBridge.startFull((FragmentActivity) this.activity, new FullScreenLoadedEvent(mAdUUID, this), new FullScreenShowEvent(mAdUUID, this), new FullScreenCloseEvent(mAdUUID, this));
            }
        }
        result.success(true);
    }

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

    public final void initVideo(MethodCall call, MethodChannel.Result result) {
        if (this.initialized) {
            result.success(true);
            return;
        }
        Boolean bool = (Boolean) call.argument("isDebug");
        boolean isDebug = bool == null ? false : bool;
        String str = (String) call.argument("jsonName");
        String jsonName = str == null ? "" : str;
        final PluginDelegate thiz = this;
        final DPSdkConfig.Builder b = new DPSdkConfig.Builder().debug(isDebug).needInitAppLog(isDebug)
                .initListener((success, message) -> onVideoInitResult(thiz, result, success, message));
        Activity activity = getActivity();
        if (activity != null) {
            DPSdk.init(activity.getApplication(), jsonName, b.build());
        } else {
            result.success(Boolean.FALSE);
        }
    }

    // Called by the drama SDK once initialization has finished
    public static final void onVideoInitResult(PluginDelegate delegate, MethodChannel.Result result, boolean success, String message) {
        delegate.initialized = success;
        new StringBuilder().append("init result=").append(success);
        new StringBuilder().append("init message=").append(message);
        result.success(success);
    }

    public final void searchDrama2(MethodCall call, MethodChannel.Result result) {
        String str = (String) call.argument("query");
        String query = str == null ? "" : str;
        Boolean bool = (Boolean) call.argument("isFuzzy");
        boolean isFuzzy = bool == null ? true : bool;
        Integer num = (Integer) call.argument("page");
        int page = num == null ? 1 : num.intValue();
        Integer num2 = (Integer) call.argument("count");
        int count = num2 == null ? 20 : num2.intValue();
        if (DPSdk.isInitSuccess()) {
            DPSdk.factory().searchDrama(query, isFuzzy, page, count, new DramaListCallbackFourth(result));
        } else {
            final Map map = new LinkedHashMap<>();
            map.put("code", "-1");
            map.put("msg", "DPSdk未初始化");
            result.success(map);
        }
    }

    public final void requestDrama2(MethodCall call, MethodChannel.Result result) {
        List<String> str = call.argument("dramaIds");
        final ArrayList<Long> dramaIds;
        if (str != null) {
            dramaIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(str, 10));
            for (final String it : str) {
                Long l = StringsKt.toLongOrNull(it);
                dramaIds.add(l == null ? 0L : l.longValue());
            }
        } else {
            dramaIds = new ArrayList<>();
        }
        if (DPSdk.isInitSuccess()) {
            DPSdk.factory().requestDrama(dramaIds, new DramaListCallbackSecond(result));
        } else {
            final Map map = new LinkedHashMap<>();
            map.put("code", "-1");
            map.put("msg", "DPSdk未初始化");
            result.success(map);
        }
    }

    public final void requestAllDrama2(MethodCall call, MethodChannel.Result result) {
        Integer num = (Integer) call.argument("page");
        int page = num == null ? 1 : num.intValue();
        Integer num2 = (Integer) call.argument("count");
        int count = num2 == null ? 20 : num2.intValue();
        if (DPSdk.isInitSuccess()) {
            DPSdk.factory().requestAllDrama(page, count, new DramaListCallbackFirst(result));
        } else {
            final Map map = new LinkedHashMap<>();
            map.put("code", "-1");
            map.put("msg", "DPSdk未初始化");
            result.success(map);
        }
    }

    public final void requestDramaByCategory2(MethodCall call, MethodChannel.Result result) {
        String str = (String) call.argument("category");
        String category = str == null ? "" : str;
        Integer num = (Integer) call.argument("page");
        int page = num == null ? 1 : num.intValue();
        Integer num2 = (Integer) call.argument("count");
        int count = num2 == null ? 20 : num2.intValue();
        if (DPSdk.isInitSuccess()) {
            DPSdk.factory().requestDramaByCategory(category, page, count, new DramaListCallbackThird(result));
        } else {
            final Map map = new LinkedHashMap<>();
            map.put("code", "-1");
            map.put("msg", "DPSdk未初始化");
            result.success(map);
        }
    }

    public final void startNativeVideo() {
        Context ctx = getActivity();
        if (ctx != null) {
            ctx.startActivity(new Intent(ctx, DrawVideoFullScreenActivity.class));
        }
    }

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

    public static enum Manufacturer {
        OPPO("001"),
        VIVO("002"),
        XIAOMI("003"),
        HUEWAI("004"),
        HUAWAI("004"),
        DEFAULT("000");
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
            return PluginDelegate.instance;
        }

        public final void setInstance(@Nullable WeakReference<PluginDelegate> reference) {
            PluginDelegate.instance = reference;
        }

    }
}

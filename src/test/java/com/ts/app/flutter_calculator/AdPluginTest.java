/*
 * Robolectric tests for the plugin on the "plugins.com.sq.flutter" method channel, called through
 * DartSide the way Dart would. Each test starts from a fresh MainActivity with AdBackend answering
 * an empty AdConfigBean, and events collects everything sent on the plugin's event channel. call
 * packs alternating key/value varargs into the argument map and returns the reply's value. Results
 * are checked against the backend's recorded requests, SQAdManager state, started intents, the
 * platform view registry and the emitted event maps.
 */
package com.ts.app.flutter_calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cssq.ad.SQAdBridge;
import com.cssq.ad.SQAdManager;
import com.cssq.ad.net.AdBackend;
import com.cssq.ad.net.AdConfigBean;
import com.zero.flutter_gromore_ads.page.AdSplashActivity;
import com.zero.flutter_gromore_ads.page.DrawVideoFullScreenActivity;

import io.flutter.plugin.platform.PlatformViewRegistry;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import unnamed.BannerViewFactory;
import unnamed.FeedViewFactory;
import unnamed.PluginDelegate;

@RunWith(RobolectricTestRunner.class)
public class AdPluginTest {
    private DartSide dart;
    private List<Object> events;

    @Before
    public void launch() {
        // AdBackend is a shared singleton, so the default answer is reset before launch, which
        // keeps an answer set by another test from carrying over.
        AdBackend.INSTANCE.setAnswer(new AdConfigBean());
        dart = new DartSide();
        events = dart.listen("plugins.com.sq.flutter/event");
    }

    /**
     * Arguments alternate key then value; an odd count makes keysAndValues[i + 1] throw
     * ArrayIndexOutOfBoundsException.
     */
    private Object call(String method, Object... keysAndValues) {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            arguments.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return dart.call("plugins.com.sq.flutter", method, arguments).value;
    }

    /**
     * Fixed arguments: channel ch1, real channel 000, version 1.0 and user u7; only the agreement
     * flag varies.
     */
    private Object initAd(boolean agreed) {
        return call("initAd", "channel", "ch1", "realChannel", "000", "version", "1.0", "isAgreement", agreed, "userId", "u7");
    }

    /**
     * Builds the expected event map: type, event name and adUUID, plus an empty extra map; the
     * test compares maps by content.
     */
    private static Map<String, Object> event(String type, String event, String adUUID) {
        Map<String, Object> data = new HashMap<>();
        data.put("type", type);
        data.put("event", event);
        data.put("adUUID", adUUID);
        data.put("extra", new HashMap<>());
        return data;
    }

    private SQAdBridge bridge() {
        return PluginDelegate.instance.get().getAdBridge();
    }

    @Test
    public void initAdRunsTheStartUpFlowThroughEachBranch() {
        // With a normal answer, agreeing reaches startover and the first backend request carries
        // user u7 and channel ch1; not agreeing gives showYinSi.
        assertEquals("startover", initAd(true));
        assertEquals("ch1", call("getVariableChannel"));
        Map<String, Object> request = AdBackend.INSTANCE.getRequests().get(0);
        assertEquals("u7", request.get("userId"));
        assertEquals("ch1", request.get("channel"));
        assertEquals("showYinSi", initAd(false));

        // A blacklisted answer leaves both results unchanged, so the agreement flag alone decides
        // them.
        AdConfigBean blacklisted = new AdConfigBean();
        blacklisted.setBlack(true);
        AdBackend.INSTANCE.setAnswer(blacklisted);
        assertEquals("showYinSi", initAd(false));
        assertEquals("startover", initAd(true));

        // An attribution answer goes on to startover even without agreement, and replaces the
        // channel with ascribeChannel both in the plugin and in SQAdManager's config.
        AdConfigBean attributed = new AdConfigBean();
        attributed.setAscribe(true);
        attributed.setAscribeChannel("ch9");
        AdBackend.INSTANCE.setAnswer(attributed);
        assertEquals("startover", initAd(false));
        assertEquals("ch9", call("getVariableChannel"));
        assertEquals("ch9", SQAdManager.INSTANCE.getAdConfig().getChannel());
    }

    @Test
    public void agreementAfterThePrivacyDialogGoesOn() {
        // Accepting after the privacy step resumes the flow and leaves the ad SDK initialised.
        assertEquals("showYinSi", initAd(false));
        assertEquals("startover", call("acceptedAgreementForSplash"));
        assertTrue(SQAdManager.INSTANCE.getInitialized());
    }

    @Test
    public void stateQueriesAnswerFromTheFlow() {
        AdConfigBean answer = new AdConfigBean();
        answer.setBlack(true);
        answer.setOpenPay(true);
        answer.setOnlySplashAd(true);
        answer.setBusinessId("b-42");
        AdBackend.INSTANCE.setAnswer(answer);
        ShadowBuild.setModel("Calc-1");
        initAd(true);
        // Before any OAID arrives the id is empty and not ready. The other flags echo the answer
        // bean, and isAscribeUser stays false because ascribe was never set.
        assertEquals("", call("getOAID"));
        assertEquals(false, call("isOAIDReady"));
        assertEquals(true, call("isBlack"));
        assertEquals(false, call("isAscribeUser"));
        assertEquals(true, call("isOpenPay"));
        assertEquals(true, call("isOnlySplashAd"));
        assertEquals("b-42", call("getBusinessId"));
        assertEquals("Calc-1", call("getModel"));
        assertEquals(System.getProperty("http.agent", ""), call("getUA"));
        assertEquals(true, call("isShowAd"));
        // No ad has been shown yet, so today's cpm reads 0.0.
        assertEquals("0.0", call("getTodayCpm"));
        assertEquals(false, call("isBackground"));
    }

    @Test
    public void projectConfigFromTheAssetsFile() throws Exception {
        // Each key the plugin returns must map to the same string as in the assets file, and
        // exactly 12 keys are expected; keys that appear only in the file go unchecked.
        JSONObject file = new JSONObject(new String(Files.readAllBytes(Paths.get("src/main/assets/project_config.json")), "UTF-8"));
        Map<?, ?> config = (Map<?, ?>) call("getProjectConfig");
        assertEquals(12, config.size());
        for (Object key : config.keySet()) {
            assertEquals(file.getString((String) key), config.get(key));
        }
    }

    @Test
    public void memberFlagReachesTheAdSdk() {
        // isMember arrives as a string: "1" sets the SDK's member flag and "0" clears it.
        assertEquals(true, call("setIsMember", "isMember", "1"));
        assertTrue(SQAdManager.INSTANCE.getMember());
        call("setIsMember", "isMember", "0");
        assertEquals(false, SQAdManager.INSTANCE.getMember());
    }

    @Test
    public void rewardVideoEventsCarryTheAdUUID() {
        // Prepares one video. Showing it emits show, reward and close in that order, each tagged
        // with the caller's adUUID. Its 10.0 cpm then becomes both the last reward-video cpm and
        // today's cpm.
        assertEquals(true, call("prepareVideo"));
        assertEquals(1, bridge().getPreparedVideos());
        assertEquals(true, call("showRewardVideoAd", "adUUID", "r-1"));
        assertEquals(Arrays.asList(event("rewardType", "onShow", "r-1"), event("rewardType", "onReward", "r-1"),
                event("rewardType", "onClose", "r-1")), events);
        assertEquals("10.0", call("getTodayLastRewardVideoCpm"));
        assertEquals("10.0", call("getTodayCpm"));
    }

    @Test
    public void interstitialAndFullScreenEvents() {
        assertEquals(true, call("prepareInterstitial"));
        assertEquals(1, bridge().getPreparedInserts());
        // Interstitial and full-screen each emit loaded, show and close, in call order and with
        // their own type and adUUID.
        call("showInterstitialAd", "adUUID", "i-1");
        call("showInterstitialFullAd", "adUUID", "f-1");
        assertEquals(Arrays.asList(event("interstitialType", "onLoaded", "i-1"), event("interstitialType", "onShow", "i-1"),
                event("interstitialType", "onClose", "i-1"), event("fullType", "onLoaded", "f-1"),
                event("fullType", "onShow", "f-1"), event("fullType", "onClose", "f-1")), events);
    }

    @Test
    public void splashAdStartsItsPageWithEveryExtra() {
        assertEquals(true, call("requestPermissionIfNecessary"));
        // Each string argument passed here is copied into the splash page's intent under the same
        // key, and the intent's type extra is 1.
        assertEquals(true, call("showSplashAd", "adUUID", "s-1", "backgroundResource", "bg", "progressMarginBottom", "40",
                "progressText", "loading", "progressTextColor", "#fff", "progressBackgroundColor", "#000", "progressColor", "#f00"));
        Intent intent = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(AdSplashActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals("s-1", intent.getStringExtra("adUUID"));
        assertEquals("bg", intent.getStringExtra("backgroundResource"));
        assertEquals("40", intent.getStringExtra("progressMarginBottom"));
        assertEquals("loading", intent.getStringExtra("progressText"));
        assertEquals("#fff", intent.getStringExtra("progressTextColor"));
        assertEquals("#000", intent.getStringExtra("progressBackgroundColor"));
        assertEquals("#f00", intent.getStringExtra("progressColor"));
    }

    @Test
    public void realChannelFromThePhonesMaker() {
        // Two maker names map to their own codes, and any other maker falls back to 000.
        ShadowBuild.setManufacturer("HUAWEI");
        assertEquals("004", call("getRealChannel"));
        ShadowBuild.setManufacturer("vivo");
        assertEquals("002", call("getRealChannel"));
        ShadowBuild.setManufacturer("Samsung");
        assertEquals("000", call("getRealChannel"));
    }

    @Test
    public void eventReachesTheAnalytics() {
        assertEquals(true, call("onEvent", "action", "calc_clicked"));
        // The analytics helper logs through ShadowLog under its click-agent tag; the action name
        // appearing there shows that the event arrived.
        assertTrue(ShadowLog.getLogsForTag("UMengClickAgentUtil").stream().anyMatch(log -> log.msg.contains("calc_clicked")));
    }

    @Test
    public void nativeVideoStartsItsPage() {
        assertEquals(true, call("startNativeVideo"));
        assertEquals(DrawVideoFullScreenActivity.class.getName(),
                shadowOf(dart.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void platformViewFactoriesAreRegistered() {
        // The five fixed view types are registered at launch. The two create calls add factories
        // under names chosen by the caller, and a feed view created from one has a non-null view.
        PlatformViewRegistry registry = dart.activity.getFlutterEngine().getPlatformViewRegistry();
        for (String name : new String[] {PluginDelegate.FEED_VIEW_CHANNEL, PluginDelegate.BANNER_VIEW_CHANNEL,
                PluginDelegate.DRAW_FULL_VIEW_CHANNEL, PluginDelegate.DRAMA_HOME_VIEW_CHANNEL, PluginDelegate.DRAMA_PLAY_VIEW_CHANNEL}) {
            assertNotNull(name, registry.getFactory(name));
        }
        assertEquals(true, call("createChannelAndRegisterPlatformView", "channelName", "feed-2"));
        assertEquals(true, call("createChannelAndRegisterPlatformBannerView", "channelName", "banner-2"));
        assertTrue(registry.getFactory("feed-2") instanceof FeedViewFactory);
        assertTrue(registry.getFactory("banner-2") instanceof BannerViewFactory);
        assertNotNull(registry.getFactory("feed-2").create(dart.activity, 3, null).getView());
    }
}

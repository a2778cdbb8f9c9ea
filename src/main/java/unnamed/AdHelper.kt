/*
 * Runs the app's ad startup sequence and reads an attribution channel from an app-market content
 * provider. initAd resets per-run flags and waits for the network, then startAdFlow starts a
 * one-time startup task and polls every 100 ms until configReady is true. From there,
 * checkBlackListAndAgree uses the blacklist and attribution flags and the stored agreement to
 * either initialize the SDK, analytics and OAID reporting, or call showYinSi. Timer callbacks run
 * on their own threads and hand each continuation to a main-looper handler, so the flags are
 * shared between those threads and the main thread. stopTimers cancels every timer and any pending
 * posted step.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cssq.ad.SQAdManager
import com.cssq.ad.config.AdConfig
import com.cssq.ad.net.AdConfigBean
import com.cssq.ad.startover.AdInit
import com.cssq.ad.startover.AdInitListener
import com.cssq.ad.startover.InfoUtil
import com.cssq.ad.startover.OaidHelper
import com.cssq.ad.startover.UMengClickAgentUtil
import com.cssq.ad.util.AdConfigUtil
import com.cssq.ad.util.LogUtil
import com.cssq.ad.util.MMKVUtil
import com.didichuxing.doraemonkit.util.NetworkUtils
import java.io.InputStream
import java.net.URLDecoder
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class AdHelper {

    private val logTag = "AdHelperTag"
    /**
     * Created lazily on the main looper, so work posted from Timer threads runs on the main
     * thread. stopTimers clears everything queued on it.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Each of these three fields is replaced by a new Timer whenever its flow starts, so
     * stopTimers only cancels the most recent instance of each.
     */
    private var configTimer: Timer? = null
    private var networkTimer: Timer? = null
    private var oaidWaitTimer: Timer? = null

    /**
     * Copied from initAd's agree argument and read by checkBlackListAndAgree to choose between
     * initializing and showYinSi.
     */
    private var agreed = false
    /**
     * Makes launchOnce run the startup task only once for each initAd call.
     */
    private var splashStarted = false
    /**
     * Set true when the OAID is reported or the helper returns null. startOaidWaitTimer ends early
     * once it sees true. initAd does not reset it.
     */
    private var oaidReceived = false
    /**
     * Counts 100 ms ticks of the OAID wait timer. Only initAd resets it to 0.
     */
    private var waitCount = 0
    /**
     * Makes the config poll take the checkOaidAndInit path and makes initAfterLaunch report
     * AdInit.localOaid directly. This class only ever sets it to false.
     */
    private var localOaidReady = false
    /**
     * Public flag that the config poll waits on. initAd resets it to false, and nothing in this
     * class sets it true.
     */
    var configReady = false

    /**
     * The package name is passed as the selection argument. Column 5 of the first row holds the
     * referrer, so a cursor with 5 or fewer columns is treated as unsupported.
     */
    private val referrerUri = "content://com.huawei.appmarket.commondata/item/5"
    private val referrerColumnIndex = 5

    /**
     * 从华为应用市场读取归因渠道，成功后缓存
     */
    fun getRefChannel(context: Context, pkgName: String): String? {
        // A cached nonempty channel is returned without querying. Only a nonempty channelId is
        // ever saved, so every failure is retried on the next call.
        val savedChannel = MMKVUtil.get("saveRefChanel", "") as String
        if (savedChannel.isNotEmpty()) {
            LogUtil.d(logTag, "saveRefChanel:$savedChannel")
            return savedChannel
        }
        val uri = Uri.parse(referrerUri)
        val contentResolver = context.contentResolver
        val selectionArgs = arrayOf(pkgName)
        // Collects an errType code and a message. Every exit, including success with errType 0,
        // reports it exactly once through reportRefError.
        val map = HashMap<String, Any>()
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(uri, null, null, selectionArgs, null)
            if (cursor == null) {
                map["errType"] = 2
                map["errMsg"] = "cursor为null"
                reportRefError(map)
                return null
            }
            cursor.moveToFirst()
            if (cursor.columnCount <= referrerColumnIndex) {
                map["errType"] = 3
                map["errMsg"] = " cursor长度小于等于5，不支持归因"
                reportRefError(map)
                cursor.close()
                return null
            }
            val referrerEx = cursor.getString(referrerColumnIndex)
            if (referrerEx.isNullOrEmpty()) {
                map["errType"] = 4
                map["errMsg"] = " referrerEx为null"
                reportRefError(map)
                cursor.close()
                return null
            }
            // The referrer arrives URL-encoded twice, so it is decoded two times before JSON
            // parsing. For example, "%257B" becomes "%7B" and then "{".
            val decodedOnce: String = try {
                URLDecoder.decode(referrerEx, "UTF-8")
            } catch (e: Exception) {
                LogUtil.i(logTag, "decodeUrl error " + e.message)
                map["errType"] = 5
                map["errMsg"] = "一次转码异常:" + e.message
                reportRefError(map)
                cursor.close()
                return null
            }
            val decodedTwice: String = try {
                URLDecoder.decode(decodedOnce, "UTF-8")
            } catch (e: Exception) {
                LogUtil.i(logTag, "decodeUrl error " + e.message)
                map["errType"] = 6
                map["errMsg"] = "二次转码异常:" + e.message
                reportRefError(map)
                cursor.close()
                return null
            }
            try {
                // getString throws JSONException when channelId is missing, which is handled as
                // errType 7. An empty value falls to errType 8.
                val channelId = JSONObject(decodedTwice).getString("channelId")
                if (channelId.isNullOrEmpty()) {
                    map["errType"] = 8
                    map["errMsg"] = "其他原因未获取到channel"
                    reportRefError(map)
                    cursor.close()
                    return null
                }
                map["errType"] = 0
                map["errMsg"] = "channel：$channelId"
                MMKVUtil.save("saveRefChanel", channelId)
                reportRefError(map)
                cursor.close()
                return channelId
            } catch (e: JSONException) {
                e.printStackTrace()
                map["errType"] = 7
                map["errMsg"] = "referrerEx转JSONObject异常:" + e.message
                reportRefError(map)
                cursor.close()
                return null
            }
        } catch (e: Exception) {
            map["errType"] = 1
            map["errMsg"] = "查询cursor异常:" + e.message
            reportRefError(map)
            cursor?.close()
            return null
        }
    }

    // region 前
    fun initOaidLibrary() {
        // Reads AdInit.deviceStartTime for its side effect and then loads the native msaoaidsec
        // library. System.loadLibrary throws UnsatisfiedLinkError if the library cannot be found.
        AdInit.deviceStartTime
        System.loadLibrary("msaoaidsec")
    }

    /**
     * Resets the per-run flags and records consent. It then configures SQAdManager before the
     * network check, because initSdk later writes to SQAdManager.adConfig.
     */
    fun initAd(
        app: Application,
        agree: Boolean,
        adConfig: AdConfig,
        adListener: AdInitListener
    ) {
        LogUtil.d(logTag, "init enter-2024-01-09")

        splashStarted = false
        configReady = false
        localOaidReady = false
        waitCount = 0
        agreed = agree

        SQAdManager.initConfig(app, adConfig)
        checkNetworkThenInit(app, adListener)
    }

    /**
     * If there is no connection, polls every 100 ms from time 0 with no timeout. Once connected,
     * the task cancels itself and its timer and posts startAdFlow to the main thread. A post with
     * a 0 ms delay still runs only after the current main-thread message finishes.
     */
    private fun checkNetworkThenInit(application: Application, adListener: AdInitListener) {
        var isConnected = NetworkUtils.isConnected()

        if (!isConnected) {
            networkTimer = Timer()
            // 等待网络连接后再开始流程
            val networkTimerTask = object : TimerTask() {
                override fun run() {
                    isConnected = NetworkUtils.isConnected()
                    if (!isConnected) return
                    cancel()
                    networkTimer?.cancel()
                    handler.postDelayed(
                        { startAdFlow(application, adListener) },
                        0L
                    )
                }
            }
            networkTimer?.schedule(networkTimerTask, 0L, 100L)
        } else {
            handler.postDelayed(
                { startAdFlow(application, adListener) },
                0L
            )
        }
    }
    // endregion

    // region 中
    private fun initSdk(application: Application, adListener: AdInitListener) {
        val ascribeChannel = MMKVUtil.get("ascribeChannel", "") as String
        if (ascribeChannel.isNotEmpty()) {
            SQAdManager.adConfig.channel = ascribeChannel
            LogUtil.d(logTag, "channel为：$ascribeChannel")
            adListener.updateChannel(ascribeChannel)
        }
        LogUtil.d(logTag, "SQAdManager init")
        SQAdManager.init()
        adListener.adInitCallBack()
        // Marked only after the SDK init call and the adInitCallBack callback have returned.
        AdInit.setAdInitialized()
    }

    private fun initUMeng(application: Application, adListener: AdInitListener) {
        LogUtil.d(logTag, "初始化um")
        UMengClickAgentUtil.initUMengSdk(application)
        adListener.uMengInitCallBack()
    }
    // endregion

    // region 后
    private fun initAfterLaunch(application: Application, adListener: AdInitListener) {
        initSdk(application, adListener)
        initUMeng(application, adListener)
        if (localOaidReady) {
            LogUtil.d(logTag, "上报oaid")
            SQAdManager.onOAIDReady(AdInit.localOaid)
        } else {
            fetchOaid(application, adListener)
        }
        adListener.coldLaunchSplashAfterToMain()
    }
    // endregion

    fun stopTimers() {
        // Passing null removes every pending runnable, including continuations already posted by a
        // timer that has finished.
        handler.removeCallbacksAndMessages(null)
        networkTimer?.cancel()
        configTimer?.cancel()
        oaidWaitTimer?.cancel()
    }

    private fun reportRefError(map: HashMap<String, Any>) {
        // Fire-and-forget on GlobalScope with the default dispatcher, so getRefChannel returns
        // without waiting for the report.
        GlobalScope.launch {
            reportRefErrorTask(map)
        }
    }


    fun saveAdParams(adParams: AdConfigBean) {
        // Does nothing when adParam is null. Otherwise each missing field gets a default: ids
        // become "", request maxima 1, pool maxima 0, hot splash time 3500, preload time 1 and
        // cold splash count 0.
        adParams.adParam?.run {
            val utils = AdConfigUtil
            utils.savePangleAppId(this.pangleAppId ?: "")
            utils.saveSigmobAppId(this.sigmobAppId ?: "")
            utils.saveColdSplashCount(this.coldSplashCount ?: 0)
            utils.saveHotSplashTime(this.hotSplashTime ?: 3500L)
            utils.savePreloadTime(this.preloadTime ?: 1)
            utils.saveSplashId(this.adSplashId ?: "")
            utils.saveVideoId(this.adVideoId ?: "")
            utils.saveVideoReqMax(this.videoReqMax ?: 1)
            utils.saveVideoPoolMax(this.videoPoolMax ?: 0)
            utils.saveInsertId(this.adInsertId ?: "")
            utils.saveInsertReqMax(this.insertReqMax ?: 1)
            utils.saveInsertPoolMax(this.insertPoolMax ?: 0)
            utils.saveFeedId(this.adFeedId ?: "")
            utils.saveFeedReqMax(this.feedReqMax ?: 1)
            utils.saveFeedPoolMax(this.feedPoolMax ?: 0)
            utils.saveBannerId(this.adBannerId ?: "")
            utils.saveBannerReqMax(this.bannerReqMax ?: 1)
            utils.saveBannerPoolMax(this.bannerPoolMax ?: 0)
            utils.saveFullId(this.adFullInsertId ?: "")
            utils.saveFullInsertReqMax(this.fullInsertReqMax ?: 1)
            utils.saveFullInsertPoolMax(this.fullInsertPoolMax ?: 0)

        }
    }

    /**
     * launchOnce is guarded by splashStarted, but every call starts a new config poll and replaces
     * configTimer.
     */
    fun startAdFlow(application: Application, adListener: AdInitListener) {
        launchOnce(application)
        startConfigPolling(application, adListener)
    }

    /**
     * Blacklisted users initialize if they agreed and otherwise get showYinSi, whether or not they
     * are attributed. Non-blacklisted, non-attributed users go to
     * AdInit.acceptedAgreementForSplash if they agreed, or showYinSi. Non-blacklisted attributed
     * users initialize without checking agreed.
     */
    private fun checkBlackListAndAgree(application: Application, adListener: AdInitListener) {
        MMKVUtil.get("isCompliant", "0")
        val ascribeUser = AdInit.isAscribeUser
        val blackAd = AdInit.isBlackAd

        if (blackAd) {
            if (ascribeUser) {
                LogUtil.d(logTag, "黑名单-归因")
                if (agreed) {
                    LogUtil.d(logTag, "isAgree:true")
                    initAfterLaunch(application, adListener)
                } else {
                    LogUtil.d(logTag, "isAgree:false")
                    adListener.showYinSi()
                }
            } else {
                LogUtil.d(logTag, "黑名单-非归因，showYinSi")
                if (agreed) {
                    LogUtil.d(logTag, "isAgree:true")
                    initAfterLaunch(application, adListener)
                } else {
                    LogUtil.d(logTag, "isAgree:false")
                    adListener.showYinSi()
                }
            }
        } else {
            if (!ascribeUser) {
                LogUtil.d(logTag, "非黑名单-非归因，等待第二个接口返回后才能进入主页")
                if (agreed) {
                    AdInit.acceptedAgreementForSplash(application, adListener)
                } else {
                    adListener.showYinSi()
                }
                return
            }
            LogUtil.d(logTag, "非黑名单-归因，直接初始化")
            initAfterLaunch(application, adListener)
        }
    }

    /**
     * A nonempty AdInit.localOaid is reported at once and marks oaidReceived. Otherwise the OAID
     * is requested asynchronously and handled by onOaidFetched.
     */
    private fun fetchOaid(application: Application, adListener: AdInitListener) {
        val savedOaid = AdInit.localOaid
        val businessId = MMKVUtil.get("businessId", "") as String
        val ascribeChannel = MMKVUtil.get("ascribeChannel", "") as String

        if (!TextUtils.isEmpty(savedOaid)) {
            LogUtil.d(logTag, "存在oaid:上报")
            SQAdManager.onOAIDReady(savedOaid)
            oaidReceived = true
        } else {
            LogUtil.d(logTag, "不存在oaid:开始获取")
            val oaidHelper = OaidHelper { oaid ->
                onOaidFetched(oaid, businessId, application, adListener)
            }
            // For the package com.example.app this becomes "com.example.app.cert.pem", the same
            // asset name that readCertExpiry opens.
            val certAssetName = "${application.packageName}.cert.pem"
            oaidHelper.getDeviceIds(application, certAssetName)
        }
    }

    /**
     * A null OAID only sets oaidReceived, and an empty one returns without setting it. A nonempty
     * OAID is cached as appOaid, reported, and sent with businessId and any stored blackType or
     * isBlack to fetchBlackId.
     */
    private fun onOaidFetched(
        oaid: String?,
        businessId: String,
        application: Application,
        adListener: AdInitListener
    ) {
        if (oaid == null) {
            oaidReceived = true
            return
        }
        LogUtil.e("dev-oaid:$oaid")
        if (TextUtils.isEmpty(oaid)) return
        MMKVUtil.save("appOaid", oaid)
        LogUtil.d(logTag, "上报oaid")
        SQAdManager.onOAIDReady(oaid)
        val param = HashMap<String, Any>()
        param["oaid"] = oaid
        param["businessId"] = businessId
        // The safe cast and the fallback turn a missing or non-string stored value into "", so the
        // key is left out of param.
        val blackType = MMKVUtil.get("blackType", "") as? String ?: ""
        val isBlack = MMKVUtil.get("isBlack", "") as? String ?: ""
        if (blackType.isNotEmpty()) {
            param["blackType"] = blackType
        }
        if (isBlack.isNotEmpty()) {
            param["isBlack"] = isBlack
        }
        fetchBlackId(application, param, adListener)
    }

    /**
     * Unlike onOaidFetched, this does not report to SQAdManager, still continues when the OAID is
     * empty (saving it only if nonempty), and sends the request through secondSureBlack. For a
     * non-null OAID it leaves oaidReceived unchanged.
     */
    private fun onOaidFetchedOnLaunch(
        businessId: String,
        oaid: String?,
        application: Application,
        adListener: AdInitListener
    ) {
        if (oaid == null) {
            oaidReceived = true
            return
        }
        LogUtil.e("dev-oaid:$oaid")
        if (!TextUtils.isEmpty(oaid)) {
            MMKVUtil.save("appOaid", oaid)
        }
        val param = HashMap<String, Any>()
        param["oaid"] = oaid
        param["businessId"] = businessId
        val blackType = MMKVUtil.get("blackType", "") as? String ?: ""
        val isBlack = MMKVUtil.get("isBlack", "") as? String ?: ""
        if (blackType.isNotEmpty()) {
            param["blackType"] = blackType
        }
        if (isBlack.isNotEmpty()) {
            param["isBlack"] = isBlack
        }
        secondSureBlack(application, param, adListener)
    }

    /**
     * Checks every 100 ms from time 0 with no timeout. Once configReady is true, it cancels itself
     * and posts one decision to the main thread: checkOaidAndInit if localOaidReady, otherwise
     * checkBlackListAndAgree.
     */
    private fun startConfigPolling(application: Application, adListener: AdInitListener) {
        configTimer = Timer()
        val pollTask = object : TimerTask() {
            override fun run() {
                if (!configReady) return
                cancel()
                configTimer?.cancel()
                handler.postDelayed(
                    {
                        if (localOaidReady) {
                            checkOaidAndInit(application, adListener)
                        } else {
                            checkBlackListAndAgree(application, adListener)
                        }
                    },
                    0L
                )
            }
        }
        configTimer?.schedule(pollTask, 0L, 100L)
    }

    /**
     * The first tick runs at 0 ms and counts as 1. The wait stops when oaidReceived is true, or
     * when waitCount*100 reaches 5000 on the 50th tick, about 4.9 s later. Both exits post
     * checkBlackListAndAgree. waitCount is not reset here, so a second wait in the same run ends
     * sooner.
     */
    private fun startOaidWaitTimer(application: Application, adListener: AdInitListener) {
        oaidWaitTimer = Timer()
        val timerTask = object : TimerTask() {
            override fun run() {
                waitCount++
                LogUtil.d(logTag, "waitCount:$waitCount")
                if (oaidReceived) {
                    cancel()
                    oaidWaitTimer?.cancel()
                    LogUtil.d(logTag, "获取oaid及接口结束")
                    handler.postDelayed(
                        { checkBlackListAndAgree(application, adListener) },
                        0L
                    )
                    return
                }
                if (waitCount * 100 < 5000) return
                cancel()
                oaidWaitTimer?.cancel()
                LogUtil.d(logTag, "获取oaid及接口超时")
                handler.postDelayed(
                    { checkBlackListAndAgree(application, adListener) },
                    0L
                )
            }
        }
        oaidWaitTimer?.schedule(timerTask, 0L, 100L)
    }

    /**
     * A cached appOaid skips straight to the decision. Otherwise the OAID request and the 5-second
     * wait timer start together, and whichever condition ends the timer first leads to
     * checkBlackListAndAgree.
     */
    private fun checkOaidAndInit(application: Application, adListener: AdInitListener) {
        val cachedOaid = MMKVUtil.get("appOaid", "") as String
        val businessId = MMKVUtil.get("businessId", "") as String

        if (!TextUtils.isEmpty(cachedOaid)) {
            checkBlackListAndAgree(application, adListener)
            return
        }

        LogUtil.d(logTag, "不存在oaid:开始获取")
        val oaidHelper = OaidHelper { oaid ->
            onOaidFetchedOnLaunch(businessId, oaid, application, adListener)
        }
        val certAssetName = "${application.packageName}.cert.pem"
        oaidHelper.getDeviceIds(application, certAssetName)
        startOaidWaitTimer(application, adListener)
    }

    /**
     * The startup task runs on GlobalScope and receives this instance. splashStarted is set before
     * the launch, so a repeated call in the same run returns immediately.
     */
    private fun launchOnce(application: Application) {
        if (splashStarted) return
        splashStarted = true
        GlobalScope.launch {
            launchStartupTask(application, this@AdHelper)
        }
    }

    /**
     * Parses the packaged X.509 PEM asset and formats its notAfter date as "yyyy-MM-dd HH:mm:ss"
     * using the default locale and time zone. Any failure, including a missing asset, returns "".
     */
    private fun readCertExpiry(app: Application): String {
        return try {
            val assetName = "${app.packageName}.cert.pem"
            val inputStream: InputStream = app.assets.open(assetName)
            val cert: Certificate = CertificateFactory.getInstance("X.509").generateCertificate(inputStream)
            val expiration: Date = (cert as X509Certificate).notAfter
            val formatted = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(expiration)
            LogUtil.d(logTag, "pem expiration date:$formatted")
            formatted
        } catch (e: Exception) {
            ""
        }
    }

    // region 第二次请求接口

    /**
     * 获取OAID再次请求接口
     */
    private fun fetchBlackId(
        application: Application,
        param: HashMap<String, Any>,
        adListener: AdInitListener
    ) {
        // InfoUtil.putParams runs on GlobalScope. The request itself then runs in
        // ProcessLifecycleOwner's lifecycleScope on Dispatchers.Default and receives this instance
        // and the listener.
        GlobalScope.launch {
            LogUtil.d(logTag, "获取BlackId")
            val newParam = InfoUtil.putParams(param, application)
            ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Default) {
                blackIdRequest(newParam, this@AdHelper, adListener)
            }
        }
    }

    private fun secondSureBlack(
        application: Application,
        param: HashMap<String, Any>,
        adListener: AdInitListener
    ) {
        // Same two-step launch as fetchBlackId, but it ends in secondBlackIdRequest.
        GlobalScope.launch {
            LogUtil.d(logTag, "获取BlackId")
            val newParam = InfoUtil.putParams(param, application)
            ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Default) {
                secondBlackIdRequest(newParam, this@AdHelper, adListener)
            }
        }
    }
    // endregion

    fun start(app: Application, adListener: AdInitListener) {
        initAfterLaunch(app, adListener)
    }
}

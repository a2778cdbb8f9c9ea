/*
 * Pulls the backend launch configuration and spreads it over shared state: flags go into AdInit
 * and SQAdManager statics, businessId and the attribution channel go into MMKVUtil, and ad
 * parameters go into the AdHelper. The two blacklist requests each query the backend again and
 * overwrite both the in-memory flag and its stored copy, so whichever runs last decides the value.
 */
package unnamed

import android.app.Application
import com.cssq.ad.SQAdManager
import com.cssq.ad.net.AdBackend
import com.cssq.ad.startover.AdInit
import com.cssq.ad.startover.AdInitListener
import com.cssq.ad.startover.InfoUtil
import com.cssq.ad.util.MMKVUtil

/**
 * 启动接口：取后台的启动配置，保存标记与广告参数，然后放行 AdHelper 的轮询
 */
fun launchStartupTask(app: Application, helper: AdHelper) {
    val config = AdBackend.launchConfig(InfoUtil.putParams(HashMap(), app))
    AdInit.isBlackAd = config.isBlack
    AdInit.isAscribeUser = config.isAscribe
    AdInit.isOpenPay = config.isOpenPay
    SQAdManager.onlySplashAd = config.isOnlySplashAd
    MMKVUtil.save("businessId", config.businessId)
    // A blank channel keeps whatever channel was stored earlier.
    if (config.ascribeChannel.isNotEmpty()) {
        MMKVUtil.save("ascribeChannel", config.ascribeChannel)
    }
    helper.saveAdParams(config)
    helper.configReady = true
}

/**
 * 上报归因渠道的读取结果
 */
fun reportRefErrorTask(map: HashMap<String, Any>) {
    AdBackend.report(map)
}

/**
 * 带 OAID 再次确认黑名单
 */
fun blackIdRequest(param: HashMap<String, Any>, helper: AdHelper, adListener: AdInitListener) {
    saveBlack(AdBackend.blackId(param))
}

fun secondBlackIdRequest(param: HashMap<String, Any>, helper: AdHelper, adListener: AdInitListener) {
    saveBlack(AdBackend.blackId(param))
}

private fun saveBlack(isBlack: Boolean) {
    AdInit.isBlackAd = isBlack
    MMKVUtil.save("isBlack", if (isBlack) "1" else "0")
}

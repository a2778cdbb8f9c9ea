// Stand-in for the cssq ad SDK's start-up facade: it holds one AdHelper (the app's own start-up
// flow) and hands its steps on, and it keeps the flags that flow reads.
package com.cssq.ad.startover

import android.app.Application
import android.os.Build
import android.os.SystemClock
import com.cssq.ad.config.AdConfig
import com.cssq.ad.util.MMKVUtil
import unnamed.AdHelper

object AdInit {
    private val adHelper = AdHelper()
    var isBlackAd = false
    var isAscribeUser = false
    var isOpenPay = false
    var adInitialized = false
        private set
    val deviceStartTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()
    val localOaid: String get() = MMKVUtil.get("appOaid", "") as String
    val businessId: String get() = MMKVUtil.get("businessId", "") as String
    val UA: String get() = System.getProperty("http.agent") ?: ""
    val model: String get() = Build.MODEL

    fun setAdInitialized() {
        adInitialized = true
    }

    fun initAdForApplication() = adHelper.initOaidLibrary()

    fun initAdForSplash(app: Application, agree: Boolean, adConfig: AdConfig, adListener: AdInitListener) =
        adHelper.initAd(app, agree, adConfig, adListener)

    fun acceptedAgreementForSplash(app: Application, adListener: AdInitListener) = adHelper.start(app, adListener)
}

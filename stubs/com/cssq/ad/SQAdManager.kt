// Stand-in for the cssq ad SDK's manager (the SDK and its ad networks can't be had): it keeps the
// config, the OAID and member state the app hands it.
package com.cssq.ad

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.cssq.ad.config.AdConfig

object SQAdManager {
    lateinit var adConfig: AdConfig
    var initialized = false
    var oaid = ""
    var member = false
        private set
    var onlySplashAd = false

    fun initConfig(app: Application, adConfig: AdConfig) {
        this.adConfig = adConfig
    }

    fun init() {
        initialized = true
    }

    fun onOAIDReady(oaid: String) {
        this.oaid = oaid
    }

    fun setMember(isMember: Boolean) {
        member = isMember
    }

    fun isFromBack(): Boolean =
        !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    fun isOnlySplashAd(): Boolean = onlySplashAd
}

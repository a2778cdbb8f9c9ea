// Stand-in for the cssq ad SDK's bridge to its ad networks: each ad is a plain stand-in that runs
// its callbacks in the order an ad is seen (loaded, show, reward, close) and reports its ecpm.
package com.cssq.ad

import androidx.fragment.app.FragmentActivity
import com.cssq.ad.util.AdReportUtil

class SQAdBridge(val activity: FragmentActivity) {
    var preparedVideos = 0
    var preparedInserts = 0

    fun prepareVideo(activity: FragmentActivity) {
        preparedVideos++
    }

    fun prepareInsert(activity: FragmentActivity) {
        preparedInserts++
    }

    fun startRewardVideo(
        activity: FragmentActivity,
        onShow: () -> Unit,
        onInvalid: () -> Unit,
        onReward: () -> Unit,
        onClose: () -> Unit,
        forceShowBlackAd: Boolean,
        isShowErrorToast: Boolean,
        isShowBusinessId: Boolean
    ) {
        onShow()
        AdReportUtil.reportShow(STAND_IN_ECPM, true)
        onReward()
        onClose()
    }

    fun startInterstitial(activity: FragmentActivity, onLoaded: () -> Unit, onShow: () -> Unit, onClose: () -> Unit) =
        showAd(onLoaded, onShow, onClose)

    fun startFull(activity: FragmentActivity, onLoaded: () -> Unit, onShow: () -> Unit, onClose: () -> Unit) =
        showAd(onLoaded, onShow, onClose)

    private fun showAd(onLoaded: () -> Unit, onShow: () -> Unit, onClose: () -> Unit) {
        onLoaded()
        onShow()
        AdReportUtil.reportShow(STAND_IN_ECPM, false)
        onClose()
    }

    companion object {
        /** What each stand-in ad is paid, per thousand shows. */
        const val STAND_IN_ECPM = 10.0
    }
}

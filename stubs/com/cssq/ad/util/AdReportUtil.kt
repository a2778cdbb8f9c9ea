// Stand-in for the cssq ad SDK's revenue report: today's summed ecpm and the last reward video's.
package com.cssq.ad.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AdReportUtil {
    private fun today() = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    fun reportShow(ecpm: Double, isRewardVideo: Boolean) {
        MMKVUtil.save("todayCpm" + today(), (getTodayCpm().toDouble() + ecpm).toString())
        if (isRewardVideo) {
            MMKVUtil.save("lastRewardVideoCpm" + today(), ecpm.toString())
        }
    }

    fun getTodayCpm(): String = MMKVUtil.get("todayCpm" + today(), "0.0") as String

    fun getTodayLastRewardVideoCpm(): String = MMKVUtil.get("lastRewardVideoCpm" + today(), "0.0") as String
}

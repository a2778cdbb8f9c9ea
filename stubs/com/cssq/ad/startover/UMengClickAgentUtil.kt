// Stand-in for the UMeng analytics SDK (can't be had): it logs each event it is handed.
package com.cssq.ad.startover

import android.app.Application
import com.cssq.ad.util.LogUtil

object UMengClickAgentUtil {
    private const val TAG = "UMengClickAgentUtil"
    var initialized = false

    fun initUMengSdk(app: Application) {
        initialized = true
    }

    fun onEvent(action: String) {
        LogUtil.d(TAG, "onEvent:$action")
    }
}

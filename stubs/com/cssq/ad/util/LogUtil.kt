// Stand-in for the cssq ad SDK's logger, over android.util.Log.
package com.cssq.ad.util

import android.util.Log

object LogUtil {
    private const val TAG = "SQAd"

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}

// Stand-in for the MSA OAID library's helper (can't be had). That library answers only with its
// licence cert (<package>.cert.pem in assets); no cert ships and the stand-in can't verify one,
// so it always answers null: no OAID.
package com.cssq.ad.startover

import android.content.Context

class OaidHelper(private val listener: (String?) -> Unit) {
    fun getDeviceIds(context: Context, certAssetName: String) {
        listener(null)
    }
}

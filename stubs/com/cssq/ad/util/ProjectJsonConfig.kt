// Stand-in for the cssq ad SDK's project config: the keys of the project config JSON in the app's assets.
package com.cssq.ad.util

import android.app.Application
import org.json.JSONObject

object ProjectJsonConfig {
    const val FILE_NAME = "project_config.json"
    private var json = JSONObject()

    fun load(app: Application) {
        json = JSONObject(app.assets.open(FILE_NAME).bufferedReader().use { it.readText() })
    }

    val projectId: String get() = json.optString("projectId")
    val appClient: String get() = json.optString("appClient")
    val appId: String get() = json.optString("appId")
    val aliMobileOneClickLoginKey: String get() = json.optString("aliMobileOneClickLoginKey")
    val appIcpRecordNumber: String get() = json.optString("appIcpRecordNumber")
    val gdMobileOneClickLoginKey: String get() = json.optString("gdMobileOneClickLoginKey")
    val policyLink: String get() = json.optString("policyLink")
    val serviceLink: String get() = json.optString("serviceLink")
    val memberLink: String get() = json.optString("memberLink")
    val withdrawalLink: String get() = json.optString("withdrawalLink")
    val disclaimerLink: String get() = json.optString("disclaimerLink")
    val wxAppId: String get() = json.optString("wxAppId")
}

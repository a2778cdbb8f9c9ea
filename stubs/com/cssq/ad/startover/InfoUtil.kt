// Stand-in for the cssq ad SDK's request builder: adds the app and device facts to a request.
package com.cssq.ad.startover

import android.app.Application
import android.os.Build
import com.cssq.ad.SQAdManager

object InfoUtil {
    fun putParams(param: HashMap<String, Any>, app: Application): HashMap<String, Any> {
        val config = SQAdManager.adConfig
        param["channel"] = config.channel
        param["realChannel"] = config.realChannel
        param["version"] = config.version
        param["userId"] = config.cfgInject.getUserId(app)
        param["appPackage"] = app.packageName
        param["model"] = Build.MODEL
        return param
    }
}

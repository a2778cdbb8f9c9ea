// Stand-in for the cssq ad SDK's start-up listener, through which the flow reports each step.
package com.cssq.ad.startover

interface AdInitListener {
    fun adInitCallBack()
    fun coldLaunchSplashAfterToMain()
    fun showYinSi()
    fun uMengInitCallBack()
    fun updateChannel(channel: String)
}

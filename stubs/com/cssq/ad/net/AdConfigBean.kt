// Stand-in for the cssq ad backend's launch config: the device's flags and the ad params.
package com.cssq.ad.net

class AdConfigBean(
    var isBlack: Boolean = false,
    var isAscribe: Boolean = false,
    var isOpenPay: Boolean = false,
    var isOnlySplashAd: Boolean = false,
    var businessId: String = "",
    var ascribeChannel: String = "",
    var adParam: AdParam? = AdParam()
) {
    class AdParam(
        var pangleAppId: String? = null,
        var sigmobAppId: String? = null,
        var coldSplashCount: Int? = null,
        var hotSplashTime: Long? = null,
        var preloadTime: Int? = null,
        var adSplashId: String? = null,
        var adVideoId: String? = null,
        var videoReqMax: Int? = null,
        var videoPoolMax: Int? = null,
        var adInsertId: String? = null,
        var insertReqMax: Int? = null,
        var insertPoolMax: Int? = null,
        var adFeedId: String? = null,
        var feedReqMax: Int? = null,
        var feedPoolMax: Int? = null,
        var adBannerId: String? = null,
        var bannerReqMax: Int? = null,
        var bannerPoolMax: Int? = null,
        var adFullInsertId: String? = null,
        var fullInsertReqMax: Int? = null,
        var fullInsertPoolMax: Int? = null
    )
}

// Stand-in for the cssq ad SDK's store of the ad params the backend sends, through MMKVUtil.
package com.cssq.ad.util

object AdConfigUtil {
    fun savePangleAppId(value: String) = MMKVUtil.save("pangleAppId", value)
    fun saveSigmobAppId(value: String) = MMKVUtil.save("sigmobAppId", value)
    fun saveColdSplashCount(value: Int) = MMKVUtil.save("coldSplashCount", value)
    fun saveHotSplashTime(value: Long) = MMKVUtil.save("hotSplashTime", value)
    fun savePreloadTime(value: Int) = MMKVUtil.save("preloadTime", value)
    fun saveSplashId(value: String) = MMKVUtil.save("adSplashId", value)
    fun saveVideoId(value: String) = MMKVUtil.save("adVideoId", value)
    fun saveVideoReqMax(value: Int) = MMKVUtil.save("videoReqMax", value)
    fun saveVideoPoolMax(value: Int) = MMKVUtil.save("videoPoolMax", value)
    fun saveInsertId(value: String) = MMKVUtil.save("adInsertId", value)
    fun saveInsertReqMax(value: Int) = MMKVUtil.save("insertReqMax", value)
    fun saveInsertPoolMax(value: Int) = MMKVUtil.save("insertPoolMax", value)
    fun saveFeedId(value: String) = MMKVUtil.save("adFeedId", value)
    fun saveFeedReqMax(value: Int) = MMKVUtil.save("feedReqMax", value)
    fun saveFeedPoolMax(value: Int) = MMKVUtil.save("feedPoolMax", value)
    fun saveBannerId(value: String) = MMKVUtil.save("adBannerId", value)
    fun saveBannerReqMax(value: Int) = MMKVUtil.save("bannerReqMax", value)
    fun saveBannerPoolMax(value: Int) = MMKVUtil.save("bannerPoolMax", value)
    fun saveFullId(value: String) = MMKVUtil.save("adFullInsertId", value)
    fun saveFullInsertReqMax(value: Int) = MMKVUtil.save("fullInsertReqMax", value)
    fun saveFullInsertPoolMax(value: Int) = MMKVUtil.save("fullInsertPoolMax", value)
}

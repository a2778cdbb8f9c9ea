// Stand-in for the cssq ad SDK's config: the channels, version, user id source and splash pages.
package com.cssq.ad.config

class AdConfig(
    var channel: String,
    val realChannel: String,
    val version: String,
    val cfgInject: AdCfgInject,
    val splashClass: Class<*>,
    val backSplashClass: Class<*>
)

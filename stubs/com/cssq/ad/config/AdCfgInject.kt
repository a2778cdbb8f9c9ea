// Stand-in for the cssq ad SDK's hook through which the app gives its user id.
package com.cssq.ad.config

import android.content.Context

interface AdCfgInject {
    fun getUserId(context: Context): String
}

// Stand-in for the cssq ad SDK's key-value helper, over MMKV; a value comes back as the type of its default.
package com.cssq.ad.util

import com.tencent.mmkv.MMKV

object MMKVUtil {
    fun save(key: String, value: Any) {
        val kv = MMKV.defaultMMKV()
        when (value) {
            is Int -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is Boolean -> kv.encode(key, value)
            else -> kv.encode(key, value.toString())
        }
    }

    fun get(key: String, default: Any): Any {
        val kv = MMKV.defaultMMKV()
        return when (default) {
            is Int -> kv.decodeInt(key, default)
            is Long -> kv.decodeLong(key, default)
            is Boolean -> kv.decodeBool(key, default)
            else -> kv.decodeString(key, default.toString())
        }
    }
}

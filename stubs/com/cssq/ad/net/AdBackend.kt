// Stand-in for the cssq ad backend server (can't be had): it answers the launch config and the
// OAID blacklist check with its current answer (by default: not blacklisted, not attributed,
// default ad params) and keeps every request and report sent to it. A test may set its answer.
package com.cssq.ad.net

import java.util.Collections

object AdBackend {
    @Volatile
    var answer = AdConfigBean()
    val requests: MutableList<Map<String, Any>> = Collections.synchronizedList(ArrayList())
    val reports: MutableList<Map<String, Any>> = Collections.synchronizedList(ArrayList())

    fun launchConfig(params: Map<String, Any>): AdConfigBean {
        requests.add(HashMap(params))
        return answer
    }

    fun blackId(params: Map<String, Any>): Boolean {
        requests.add(HashMap(params))
        return answer.isBlack
    }

    fun report(map: Map<String, Any>) {
        reports.add(HashMap(map))
    }
}

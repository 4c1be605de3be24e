/*
 * One HttpRequestManger, created on first use under a lock and shared process-wide.
 */
package com.lm.leapacc.app.network

private val httpRequestLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    HttpRequestManger()
}

fun getHttpRequestManager(): HttpRequestManger {
    return httpRequestLazy.value
}

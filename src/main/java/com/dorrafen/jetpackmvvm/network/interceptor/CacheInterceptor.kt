package com.dorrafen.jetpackmvvm.network.interceptor

import com.dorrafen.jetpackmvvm.base.appContext
import com.dorrafen.jetpackmvvm.network.manager.isNetworkAvailable
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/** Without a network, answers from the HTTP cache (or fails with 504) instead of trying to connect. */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (isNetworkAvailable(appContext)) return chain.proceed(request)
        // Works only if the client has an OkHttp Cache; without one, every offline request gets
        // the 504.
        return chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
    }
}

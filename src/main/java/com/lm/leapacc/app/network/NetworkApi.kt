/*
 * Configures the OkHttp client and Retrofit builder behind the app's API service, using a single
 * lazily created NetworkApi. Requests carry persistent cookies, an HTTP disk cache, auth headers
 * and logging, with fixed 30-second timeouts.
 */
package com.lm.leapacc.app.network

import app.net.AuthHeaderInterceptor
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.dorrafen.jetpackmvvm.base.appContext
import com.dorrafen.jetpackmvvm.network.BaseNetworkApi
import com.dorrafen.jetpackmvvm.network.interceptor.CacheInterceptor
import com.dorrafen.jetpackmvvm.network.interceptor.logging.LogInterceptor
import com.google.gson.GsonBuilder
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class NetworkApi : BaseNetworkApi() {

    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    /**
     * Cookies are held in memory and persisted to SharedPreferences, so sessions survive app
     * restarts.
     */
    private val cookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(appContext)
        )
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder.apply {
        // 10 * 1024 * 1024 = 10,485,760 bytes, stored in a folder under the app cache directory.
        cache(Cache(File(appContext.cacheDir, "leap_vpn_cache"), 10 * 1024 * 1024))
        cookieJar(cookieJar)
        // Application interceptors run in the order they are added, so CacheInterceptor and
        // LogInterceptor see the request after AuthHeaderInterceptor has changed it.
        addInterceptor(AuthHeaderInterceptor())
        addInterceptor(CacheInterceptor())
        addInterceptor(LogInterceptor())
        connectTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        eventListener(CallLogListener())
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder = builder.apply {
        //设置GSON mConverterFactory
        addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
    }
}

package com.dorrafen.jetpackmvvm.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** Builds Retrofit services; the subclass sets up the HTTP client and the Retrofit builder. */
abstract class BaseNetworkApi {

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        // Every getApi call builds a separate OkHttpClient with its own connection pool.
        val client = setHttpClientBuilder(OkHttpClient.Builder()).build()
        // Retrofit rejects a base URL whose path does not end in "/".
        return setRetrofitBuilder(Retrofit.Builder().baseUrl(baseUrl).client(client)).build().create(serviceClass)
    }

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder
}

/*
 * Builds the ApiService once. The base URL is read from MMKV on first use, and only a non-empty
 * https value replaces the built-in default.
 */
package com.lm.leapacc.app.network

import app.net.ApiService
import com.tencent.mmkv.MMKV

private val apiServiceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    val baseUrl = MMKV.mmkvWithID("leap_vpn").getString("key_base_url", "").orEmpty().takeIf {
        it.isNotEmpty() && it.startsWith("https://")
    } ?: "https://api.appbackend.example"
    NetworkApi.INSTANCE.getApi(ApiService::class.java,baseUrl)
}

fun getApiService(): ApiService = apiServiceLazy.value

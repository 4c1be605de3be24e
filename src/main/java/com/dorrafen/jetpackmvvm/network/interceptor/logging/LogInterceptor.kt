package com.dorrafen.jetpackmvvm.network.interceptor.logging

import com.dorrafen.jetpackmvvm.ext.util.logd
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/** Logs each request and response, bodies included, to this layer's debug log. */
class LogInterceptor : Interceptor by HttpLoggingInterceptor({ it.logd("LogInterceptor") })
    .setLevel(HttpLoggingInterceptor.Level.BODY)

package com.dorrafen.jetpackmvvm.ext.download

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

/** Retrofit for file downloads; callers give absolute URLs, so the base URL is never used. */
object DownLoadManager {
    val retrofitBuilder: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://localhost/")
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build()
            )
            .build()
    }
}

interface DownLoadService {
    /** [start] is the RANGE header value, e.g. "bytes=0-" for the whole file. */
    @Streaming
    @GET
    suspend fun downloadFile(@Header("RANGE") start: String, @Url url: String): Response<ResponseBody>
}

/*
 * Builds JSON request bodies and wraps two network calls: a profile update sent through the shared
 * ApiService, and a text download through the download module's Retrofit builder. updateUser
 * collects device details, each read guarded so that a failure only logs and substitutes a
 * fallback, then sends them for the current user.
 */
package com.lm.leapacc.app.network

import android.os.Build
import android.provider.Settings
import com.dorrafen.jetpackmvvm.base.appContext
import com.dorrafen.jetpackmvvm.ext.download.DownLoadManager
import com.dorrafen.jetpackmvvm.ext.download.DownLoadService
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.dorrafen.jetpackmvvm.ext.util.toJson
import com.lm.leapacc.app.getAppViewModel
import com.lm.leapacc.data.model.bean.User
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale
import java.util.TimeZone

class HttpRequestManger {

    /**
     * A null map is serialized as an empty map, so callers always get a JSON body.
     */
    fun toRequestBody(map: Map<String, Any?>?): RequestBody =
        (map?.toJson() ?: emptyMap<String, Any>().toJson()).toRequestBody("application/json; charset=utf-8".toMediaType())

    suspend fun updateUser(status: Int?): User {
        // If the secure setting cannot be read, the name falls back to "Android".
        val username = kotlin.runCatching<String> {
            Settings.Secure.getString(appContext.contentResolver, "bluetooth_name")
        }.onFailure {
            "updateUser username exception ${it.message}".logd()
        }.getOrElse {
            "Android"
        }
        val osVersion = kotlin.runCatching {
            "${Build.BRAND} ${Build.VERSION.RELEASE}"
        }.onFailure {
            "updateUser osVersion exception ${it.message}".logd()
        }.getOrElse { "" }
        val timeZone = kotlin.runCatching {
            TimeZone.getDefault().id
        }.onFailure {
            "updateUser timeZone exception ${it.message}".logd()
        }.getOrElse { "" }
        val countryCode = kotlin.runCatching {
            Locale.getDefault().country
        }.onFailure {
            "updateUser countryCode exception ${it.message}".logd()
        }.getOrElse { "" }
        val body = mutableMapOf<String, Any>(
            "username" to username,
            "osVersion" to osVersion,
            "timeZone" to timeZone,
            "countryCode" to countryCode
        )
        // A null status leaves the key out entirely rather than sending null.
        status?.let { body["status"] = it }
        // Without a logged-in user, the id is sent as an empty string.
        return getApiService().updateUser(
            getAppViewModel().userInfo.value?.user?.id ?: "", toRequestBody(body)
        )
    }

    //下载文件字符串
    suspend fun  getFileContent( path:String): String{
        val  downLoadService=DownLoadManager.retrofitBuilder.create(DownLoadService::class.java)
        val response= downLoadService.downloadFile("bytes=0-",path)
        var text:String =""
        // Reads the whole body into memory, decodes it as UTF-8 and strips NUL characters. A
        // missing body returns an empty string.
        response.body()?.let { text =  it.byteStream().use { stream -> stream.readBytes() }.toString(Charsets.UTF_8).replace("\u0000", "")
            text.logd()}
        return text
    }
}

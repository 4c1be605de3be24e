/*
 * Creates and signs in a device-bound account and updates its status on the server, publishing
 * results as ResultState LiveData or through callbacks. register derives a cached device id, turns
 * it into an email and keeps or creates a password. It writes both to the leap_vpn MMKV store and
 * then posts them with device details. login reads credentials through AppSettings under the same
 * keys, so it depends on them being stored first.
 */
package com.lm.leapacc.viewmodel.request

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.ui.helper.StatusBarUtils
import app.user.session.AppSettings
import com.dorrafen.jetpackmvvm.base.appContext
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.dorrafen.jetpackmvvm.network.AppException
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.app.network.getHttpRequestManager
import com.lm.leapacc.app.network.getApiService
import com.lm.leapacc.data.model.bean.User
import com.lm.leapacc.data.model.bean.UserInfoModel
import com.tencent.mmkv.MMKV
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class RqRegisterLoginViewModel() : BaseViewModel() {
    /**
     * Shared by login and register, so an observer cannot tell from this value alone which call
     * produced it.
     */
    val userInfoResult = MutableLiveData<ResultState<UserInfoModel>>()
    /**
     * Only updateUserStatus feeds this; updateUser sends the same request's result to callbacks
     * instead.
     */
    val userResult = MutableLiveData<ResultState<User>>()

    fun updateUserStatus(
        status: Int? = null,
        showLoading: Boolean = true,
    ) {
        requestNoCheck({
            getHttpRequestManager().updateUser(status)
        }, userResult, showLoading)
    }

    /**
     * Credentials are read when login is called, outside the request block, so they must already
     * be stored, for example by register.
     */
    fun login() {
        val email = AppSettings.getUserEmail()
        val pwd = AppSettings.getString("key_user_password")

        requestNoCheck({
            val params = mapOf(
                "email" to email,
                "password" to pwd,
            )
            getApiService().loginUser(getHttpRequestManager().toRequestBody(params))
        }, userInfoResult, true)
    }

    fun register() {
        val context = appContext
        val pref = context.getSharedPreferences("device_info", Context.MODE_PRIVATE)
        var deviceId = pref.getString("device_id", null)
        // Derive a device id once and cache it in the preferences
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = try {
                // The telephony id is tried only below Android 10. On newer versions it is null
                // without a call, and any exception, such as a missing phone-state permission,
                // also yields null.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
                else
                    null
            } catch (e: Exception) {
                null
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = try {
                    StatusBarUtils.loadOrCreateDeviceId(context)
                } catch (e: Exception) {
                    // If creating or restoring the stored id throws, a warning is logged and
                    // getDeviceId is used instead.
                    Log.w(
                        "f",
                        "Unable to restore or persist device id in external storage",
                        e
                    )
                    StatusBarUtils.getDeviceId(context)
                }
            }
            // A null id written here clears the key, so the next register call derives it again.
            pref.edit().putString("device_id", deviceId).apply()
        }
        deviceId?.logd()
        // An id shorter than 8 characters, such as "abc123", gives a fresh random UUID on every
        // call, while "0123456789abcdef" is used as is.
        val email =
            if (deviceId.isNullOrEmpty() || deviceId.length < 8) UUID.randomUUID().toString() else deviceId
        // A random password, not one taken from the account id; one already stored is kept, so a
        // repeated registration that the server answers with "exists" still logs in with it.
        val password = AppSettings.getString("key_user_password").ifEmpty { UUID.randomUUID().toString() }

        // Both values are written before the request starts, so they persist even if registration
        // fails.
        MMKV.mmkvWithID("leap_vpn").putString("key_user_email", email)
        MMKV.mmkvWithID("leap_vpn").putString("key_user_password", password)

        requestNoCheck({
            val username: String = try {
                Settings.Secure.getString(appContext.contentResolver, "bluetooth_name")
            } catch (t: Throwable) {
                "register username exception ${t.message}".logd()
                "Android"
            }

            // Each device detail is guarded separately, so a failure is logged and sends an empty
            // string instead of aborting registration.
            val osVersion = try {
                "${Build.BRAND} ${Build.VERSION.RELEASE}"
            } catch (t: Throwable) {
                "register osVersion exception ${t.message}".logd()
                ""
            }

            val timeZone: String = try {
                TimeZone.getDefault().id
            } catch (t: Throwable) {
                "register timeZone exception ${t.message}".logd()
                ""
            }
            val countryCode: String = try {
                Locale.getDefault().country
            } catch (t: Throwable) {
                "register countryCode exception ${t.message}".logd()
                ""
            }

            val params = mapOf(
                "email" to email,
                "password" to password,
                "username" to username,
                "osVersion" to osVersion,
                "timeZone" to timeZone,
                "countryCode" to countryCode,
            )
            getApiService().registerUser(getHttpRequestManager().toRequestBody(params))
        }, userInfoResult, true, "")
    }

    /**
     * Sends the same request as updateUserStatus, always with loading shown, but passes the result
     * or error to the given callbacks rather than to userResult.
     */
    fun updateUser(
        status: Int?,
        onSuccess: (t: User) -> Unit,
        onError: (e: AppException) -> Unit,
    ) {
        requestNoCheck({
            getHttpRequestManager().updateUser(status)
        }, { onSuccess(it) }, { onError(it) }, true)
    }
}

/*
 * Sends three network requests about the signed-in user, each through requestNoCheck, which is
 * handed the LiveData that receives that request's ResultState. The user id is read from the
 * "user" JSON cached in the "leap_vpn" MMKV store. If that JSON is absent, an empty id is sent
 * instead. Deleting and listing devices both report to deviceListResult, so an observer cannot
 * tell which call produced a given state.
 */
package com.lm.leapacc.viewmodel.request

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.app.network.getApiService
import com.lm.leapacc.app.network.getHttpRequestManager
import com.lm.leapacc.data.model.bean.PromoCodeResultModel
import com.lm.leapacc.data.model.bean.UserDeviceModel
import com.lm.leapacc.data.model.bean.UserInfoModel
import com.tencent.mmkv.MMKV

class RqUserOtherDevicesViewModel : BaseViewModel() {

    val result = MutableLiveData<ResultState<Any>>()

    /**
     * Written by both deleteDevice and getDeviceList, so its latest state reflects whichever of
     * the two finished last.
     */
    val deviceListResult = MutableLiveData<ResultState<List<UserDeviceModel>>>()

    val promoCodeResult = MutableLiveData<ResultState<PromoCodeResultModel>>()

    // 获取优惠码
    fun createPromoCode() {
        requestNoCheck({
            val manager = getHttpRequestManager()
            var userInfo: UserInfoModel? = null
            val store = MMKV.mmkvWithID("leap_vpn")
            val userInfoStr: String? = store.decodeString("user")
            if (!TextUtils.isEmpty(userInfoStr)) {
                userInfo = GsonUtils.fromJson(userInfoStr, UserInfoModel::class.java)
            }
            // Falls back to "" when no user is cached or its user or id is null, so channelId is
            // then "".
            val userId =  userInfo?.user?.id ?: ""
            val params = mapOf("channelId" to userId, "channelType" to 1)
            // Only the wrapped map is sent, so any parameter added must go into params before
            // toRequestBody.
            getApiService().submitVoucherCode(manager.toRequestBody(params))
        },
            promoCodeResult,
            isShowDialog = true,
            loadingMessage = ""
        )
    }


    //删除设备
    fun deleteDevice(userId: String) {
        // The id is passed through as given, with no cache lookup.
        requestNoCheck({
            getApiService().deleteUserDevices(userId)
        },
            deviceListResult,
            isShowDialog = true,
            loadingMessage = ""
        )
    }


    //获取设备列表
    fun getDeviceList() {
        requestNoCheck({
            val service = getApiService()
            // Stays "" when the cache holds no "user" string, and the request is still sent with
            // it.
            var userId = ""
            val cacheKv: MMKV = MMKV.mmkvWithID("leap_vpn")
            val infoStr: String? = cacheKv.decodeString("user")
            if (!TextUtils.isEmpty(infoStr)) {
                val info: UserInfoModel? = GsonUtils.fromJson(infoStr, UserInfoModel::class.java)
                userId = info?.user?.id ?: ""
            }
            service.getUserDevices(userId)
        },
            deviceListResult,
            isShowDialog = true,
            loadingMessage = ""
        )
    }
}

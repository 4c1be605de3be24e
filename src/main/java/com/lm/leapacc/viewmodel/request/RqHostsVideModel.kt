/*
 * Wraps two backend calls used when choosing a server. getPrivateKey requests a key for a host and
 * protocol on behalf of the locally cached user and returns the answer through the caller's
 * callbacks. getVirtualLocationsCompletion loads the location list into virtualLocationsResult for
 * observers. Both run through requestNoCheck with a loading dialog shown.
 */
package com.lm.leapacc.viewmodel.request

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.dorrafen.jetpackmvvm.network.AppException
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.app.network.getHttpRequestManager
import com.lm.leapacc.app.network.getApiService
import com.lm.leapacc.data.model.bean.HostListModel
import com.lm.leapacc.data.model.bean.PrivateKeyModel
import com.lm.leapacc.data.model.bean.UserInfoModel
import com.lm.leapacc.data.model.bean.VirtualLocationListModel
import com.tencent.mmkv.MMKV

class RqHostsVideModel : BaseViewModel() {
    val hostListResult = MutableLiveData<ResultState<HostListModel>>()
    /**
     * Observers receive the location list here rather than through callbacks.
     */
    val virtualLocationsResult = MutableLiveData<ResultState<VirtualLocationListModel>>()


    /**
     * proto may be null and is sent unchanged as "p". The result goes only to the success or error
     * callback and never to LiveData.
     */
    fun getPrivateKey(host:String,proto:String?,success: (PrivateKeyModel) -> Unit,error: (AppException) -> Unit) {
        requestNoCheck({
            // 从本地缓存读取当前用户
            val userJson = MMKV.mmkvWithID("leap_vpn").decodeString("user")
            // A missing or empty cached value yields no user. The request still goes out, with
            // userId sent empty instead of throwing.
            val userInfo = if (TextUtils.isEmpty(userJson)) null else GsonUtils.fromJson(userJson, UserInfoModel::class.java)
            val map = mapOf(
                "userId" to userInfo?.user?.id.orEmpty(),
                "host" to host,
                "p" to proto
            )
            getApiService().fetchPrivateKey(getHttpRequestManager().toRequestBody(map))
        }, success = {
            success.invoke(it)
        }, error = {
            error.invoke(it)
        }, isShowDialog = true)
    }

    // 获取虚拟位置列表
    fun getVirtualLocationsCompletion() {
        requestNoCheck({
            getApiService().fetchVirtualLocations()
        }, resultState = virtualLocationsResult, isShowDialog = true)

    }
}

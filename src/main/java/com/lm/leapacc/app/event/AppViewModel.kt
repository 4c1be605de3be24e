package com.lm.leapacc.app.event

import android.text.TextUtils

import androidx.constraintlayout.core.a_2
import androidx.lifecycle.MutableLiveData

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.callback.livedata.event.EventLiveData
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.dorrafen.jetpackmvvm.network.AppException
import com.lm.leapacc.app.network.getHttpRequestManger
import com.lm.leapacc.data.model.bean.LocationModel
import com.lm.leapacc.data.model.bean.PrivateKeyModel
import com.lm.leapacc.data.model.bean.User
import com.lm.leapacc.data.model.bean.UserInfoModel
import com.lm.leapacc.data.model.bean.VirtualLocationListModel
import com.lm.leapacc.data.model.localbean.TestSpeedResult
import com.lm.leapacc.vpn.model.ObservableTunnel
import com.tencent.mmkv.MMKV

import app.user.session.AppSettings

import json.GsonParser

//全局的ui 事件改变 ViewModel
class AppViewModel : BaseViewModel() {
    /**
     * App-wide holder of shared state, meant to be shared between screens.
     */
    var loginLiveData = MutableLiveData<Boolean>()
    var locationLiveData = UnPeekLiveData<LocationModel>().apply {
        isAllowNullValue = true
    }
    var privateKeyLiveData = UnPeekLiveData<PrivateKeyModel>().apply {
        isAllowNullValue = true
    }
    var tunnelLiveData = UnPeekLiveData<ObservableTunnel>().apply {
        isAllowNullValue = true
    }
    var speedTestLiveData = UnPeekLiveData<TestSpeedResult>().apply {
        isAllowNullValue = true
    }
    var userInfoLiveData = UnPeekLiveData<UserInfoModel>().apply {
        isAllowNullValue = true
    }

    var eventLiveData = EventLiveData<Int>()

    var modeLiveData = EventLiveData<Int>()


    /**
     * Restores the saved user from the "leap_vpn" store; an empty or missing string leaves
     * userInfoLiveData null. Mode defaults to 2 when never saved.
     */
    init {
        userInfoLiveData.value =
            MMKV.mmkvWithID("leap_vpn").decodeString("user").let {
                if (!TextUtils.isEmpty(it)) {
                    a_2.a(it, UserInfoModel::class.java) as UserInfoModel?
                } else {
                    null
                }
            }
        modeLiveData.value = MMKV.mmkvWithID("app").decodeInt("mode", 2)
    }

    fun getVirtualLocationsCompletion(
        success: (VirtualLocationListModel) -> Unit,
        error: (AppException) -> Unit
    ) {
        requestNoCheck(block = {
            getHttpRequestManger().getVirtualLocationList()
        }, {
            success.invoke(it)
        }, {
            error.invoke(it)
        }
            , false
        )
    }

    /**
     * Ignored when no user is loaded or the ids differ. Without force, it updates only if status,
     * type, groupEmail or expiredAt differ from the stored user info.
     */
    fun updateUser(user: User, force: Boolean = true) {
        userInfoLiveData.value?.let {
            if (it.user?.id != user.id) {
                return
            }
            if (force ||
                user.status != AppSettings.getUserInfo()?.user?.status ||
                user.type != AppSettings.getUserInfo()?.user?.type ||
                user.groupEmail != AppSettings.getUserInfo()?.user?.groupEmail ||
                user.expiredAt != AppSettings.getUserInfo()?.user?.expiredAt
            ) {
                // Changes the held model in place, then sets it again so observers are told.
                it.user = user
                userInfoLiveData.value = it
                userInfoLiveData.value.let { user ->
                    val mmkv = MMKV.mmkvWithID("leap_vpn")
                    if (user == null) {
                        // A null value is saved as an empty string, which init reads back as no
                        // user.
                        mmkv.encode("user", "")
                    } else {
                        mmkv.encode("user", GsonParser().toJson(user))
                    }
                    // The "login" flag follows whether a user record was saved.
                    MMKV.mmkvWithID("leap_vpn")
                        .encode("login", user != null)
                }
            }
        }
    }
}

/*
 * Holds app-wide observable state shared by screens: the signed-in user, location, key, tunnel,
 * speed-test result, mode, theme colour, cloud settings and a loading flag. At construction it
 * reloads the user from MMKV store "leap_vpn" and the mode from store "app". updateUser writes
 * user changes back to the same "leap_vpn" keys that init reads, so a later start restores them.
 * Network access goes through requestNoCheck with caller-supplied callbacks.
 */
package com.lm.leapacc.app.event

import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils
import androidx.lifecycle.MutableLiveData

import com.kunminx.architecture.ui.callback.UnPeekLiveDataV4
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.callback.livedata.event.EventLiveData
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.dorrafen.jetpackmvvm.network.AppException
import com.lm.leapacc.app.network.getApiService
import com.lm.leapacc.data.model.bean.LocationModel
import com.lm.leapacc.data.model.bean.PrivateKeyModel
import com.lm.leapacc.data.model.bean.User
import com.lm.leapacc.data.model.bean.UserInfoModel
import com.lm.leapacc.data.model.bean.VirtualLocationListModel
import com.lm.leapacc.data.model.localbean.TestSpeedResult
import com.lm.leapacc.vpn.model.ObservableTunnel
import com.tencent.mmkv.MMKV

import app.user.session.AppSettings
import com.lm.leapacc.data.model.bean.SysSettingModel
import com.wireguard.android.backend.Tunnel

import com.google.gson.Gson

//全局的ui 事件改变 ViewModel
class AppViewModel : BaseViewModel() {
    var loginLiveData = MutableLiveData<Boolean>()
    /**
     * setAllowNullValue(true) lets these holders be set to null, which userInfoLiveData relies on
     * when no user is stored.
     */
    var currentLocation = UnPeekLiveDataV4.Builder<LocationModel>().setAllowNullValue(true).create()
    var privateKeyModel = UnPeekLiveDataV4.Builder<PrivateKeyModel>().setAllowNullValue(true).create()
    var tunnel = UnPeekLiveDataV4.Builder<ObservableTunnel>().setAllowNullValue(true).create()
    var testSpeedResult = UnPeekLiveDataV4.Builder<TestSpeedResult>().setAllowNullValue(true).create()
    var userInfoLiveData = UnPeekLiveDataV4.Builder<UserInfoModel>().setAllowNullValue(true).create()

    var eventLiveData = EventLiveData<Int>()

    /**
     * Seeded in init from MMKV store "app", key "mode".
     */
    var modeLiveData = EventLiveData<Int>()

    // The name most screens read for userInfoLiveData.
    val userInfo get() = userInfoLiveData

    /** Theme colour for the bars; MainActivity keeps the theme while it is empty. */
    @JvmField
    val appColor = EventLiveData<Int>()
    val tunnelState = EventLiveData<Tunnel.State>()
    /** Cloud settings (GET cloudyparams), as stored; ConfigDownloader posts each refresh. */
    val appConfig = MutableLiveData<SysSettingModel?>(AppSettings.getSysSetting())
    /** Set while purchases are being synced with the server. */
    val loading = MutableLiveData<Boolean>()


    /**
     * A missing or empty "user" string leaves userInfoLiveData null; otherwise the stored JSON is
     * parsed back into a UserInfoModel.
     */
    init {
        userInfoLiveData.value =
            MMKV.mmkvWithID("leap_vpn").decodeString("user").let {
                if (!TextUtils.isEmpty(it)) {
                    GsonUtils.fromJson(it, UserInfoModel::class.java)
                } else {
                    null
                }
            }
        // Falls back to 2 when no mode has been saved.
        modeLiveData.value = MMKV.mmkvWithID("app").decodeInt("mode", 2)
    }

    fun getVirtualLocationsCompletion(
        success: (VirtualLocationListModel) -> Unit,
        error: (AppException) -> Unit
    ) {
        // Passes the API result or the AppException to the matching callback, with false as the
        // final argument.
        requestNoCheck(block = {
            getApiService().fetchVirtualLocations()
        }, {
            success.invoke(it)
        }, {
            error.invoke(it)
        }
            , false
        )
    }

    /**
     * Does nothing when no user is loaded or the ids differ. With force false, it writes only if
     * status, type, groupEmail or expiredAt differ from AppSettings.getUserInfo(). For example, a
     * change in expiredAt alone with the same id is written.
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
                // The existing UserInfoModel is changed in place and then reassigned, so observers
                // are notified with the same object.
                it.user = user
                userInfoLiveData.value = it
                userInfoLiveData.value.let { user ->
                    val mmkv = MMKV.mmkvWithID("leap_vpn")
                    if (user == null) {
                        mmkv.encode("user", "")
                    } else {
                        mmkv.encode("user", Gson().toJson(user))
                    }
                    MMKV.mmkvWithID("leap_vpn")
                        .encode("login", user != null)
                }
            }
        }
    }
}

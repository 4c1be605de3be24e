/*
 * Fetches app-wide data for the UI: a latest.json version file read from the download URL, whose
 * result goes straight to caller callbacks, and cloud settings, whose outcome is published through
 * sysSettingState. Both requests run through requestNoCheck.
 */
package com.lm.leapacc.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.dorrafen.jetpackmvvm.network.AppException
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.app.network.getHttpRequestManager
import com.lm.leapacc.app.network.getApiService
import com.lm.leapacc.data.model.bean.AppCheckVersionModel
import com.lm.leapacc.data.model.bean.SysSettingModel
import app.user.session.AppSettings

class RequestSysSettingViewModel : BaseViewModel() {

    /**
     * Observers read the settings request's outcome here, and getSysSetting is the only method in
     * this class that writes to it.
     */
    var sysSettingState = MutableLiveData<ResultState<SysSettingModel>>()

    /**
     * The file's text is parsed as JSON into AppCheckVersionModel before success runs, and no
     * loading dialog is shown.
     */
    fun checkVersion(success: (AppCheckVersionModel) -> Unit, error: (AppException) -> Unit) {
        requestNoCheck(
            block = {
                getHttpRequestManager()
                    .getFileContent("${AppSettings.getDownloadUrl()}latest.json")
            },
            success = { json ->
                success.invoke(GsonUtils.fromJson(json, AppCheckVersionModel::class.java))
            },
            error = {
                error.invoke(it)
            },
            isShowDialog = false
        )
    }

    /**
     * isShowDialog defaults to true, so a caller passes false for a silent refresh.
     */
    fun getSysSetting(isShowDialog: Boolean = true) {
        requestNoCheck(
            block = { getApiService().getCloudySettings() },
            resultState = sysSettingState,
            isShowDialog = isShowDialog,
            loadingMessage = ""
        )
    }

}

/*
 * Sends the group account requests (login, register, logout, password reset and password change),
 * each through requestNoCheck with a loading dialog and an empty loading message. All five write
 * into the one shared resultState, so an observer can tell which call produced a result only by
 * tracking which call it last started. Request bodies are built from string maps by the HTTP
 * request manager's toRequestBody.
 */
package com.lm.leapacc.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.requestNoCheck
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.app.network.getHttpRequestManager
import com.lm.leapacc.app.network.getApiService
import java.util.Locale

class RqGroupAdminViewModel : BaseViewModel() {

    /**
     * Typed as Any, so observers must cast the payload themselves, and each new call's outcome
     * takes the place of the previous one.
     */
    var resultState = MutableLiveData<ResultState<Any>>()

    /**
     * A null password is still put into the map as a null value rather than left out, unlike in
     * groupRegister.
     */
    fun groupLogin(email: String, password: String?) {
        requestNoCheck(
            block = {
                val manager = getHttpRequestManager()
                getApiService()
                    .loginGroup(manager.toRequestBody(mapOf("email" to email, "password" to password)))
            },
            resultState = resultState,
            isShowDialog = true,
            loadingMessage = ""
        )
    }

    fun groupRegister(email: String, password: String?) {
        requestNoCheck(
            block = {
                val manager = getHttpRequestManager()
                val params = mutableMapOf(
                    "email" to email,
                    "countryCode" to Locale.getDefault().getCountry()
                )
                // the password is only sent when one was entered
                if (!password.isNullOrBlank()) {
                    // The isNullOrBlank check smart-casts password to a non-null String, which the
                    // inferred String-to-String map requires.
                    params["password"] = password
                }
                getApiService()
                    .registerGroup(manager.toRequestBody(params))
            },
            resultState = resultState,
            isShowDialog = true,
            loadingMessage = ""
        )
    }

    fun groupLogout() {
        requestNoCheck(
            block = {
                getApiService()
                    .logoutGroup()
            },
            resultState = resultState,
            isShowDialog = true,
            loadingMessage = ""
        )
    }

    fun requestPasswordReset(email: String) {
        requestNoCheck(
            block = {
                val manager = getHttpRequestManager()
                getApiService().requestPasswordReset(
                    manager.toRequestBody(
                        mapOf(
                            "email" to email
                        )
                    )
                )
            },
            resultState = resultState, isShowDialog = true, loadingMessage = ""
        )
    }

    /**
     * Both passwords are sent as given, nulls included, and nothing here checks that they differ
     * or are non-blank.
     */
    fun changePassword(oldPassword: String?, newPassword: String?) {
        requestNoCheck(
            block = {
                val manager = getHttpRequestManager()
                getApiService()
                    .changeGroupPassword(
                        manager.toRequestBody(
                            mapOf(
                                "oldPassword" to oldPassword,
                                "newPassword" to newPassword,
                            )
                        )
                    )
            },
            resultState = resultState,
            isShowDialog = true,
            loadingMessage = ""
        )
    }
}

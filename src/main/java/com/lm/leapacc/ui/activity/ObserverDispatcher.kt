/*
 * Routes LiveData emissions from several screens to per-screen handlers, chosen by the integer
 * type given at construction. The target is the observing screen, and each branch casts it and the
 * emitted value to the classes that code expects. A pairing that does not match throws
 * ClassCastException. A code with no branch, such as 1, 3 or 7, makes onChanged do nothing. Code 0
 * handles the welcome screen's user info in place, and every other code forwards to a handler on
 * the target's class.
 */
package com.lm.leapacc.ui.activity

import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.app.ext.showActivityDialog
import com.lm.leapacc.app.getAppViewModel
import com.lm.leapacc.data.model.bean.SingleResultModel
import com.lm.leapacc.data.model.bean.SysSettingModel
import com.lm.leapacc.data.model.bean.User
import com.lm.leapacc.data.model.bean.UserInfoModel
import com.lm.leapacc.ui.dialog.LoginOtherDevicesDialog
import com.lm.leapacc.ui.fragment.BuyFragment
import com.lm.leapacc.ui.fragment.ChooseProxyFragment
import com.lm.leapacc.ui.fragment.CreateAccountFragment
import com.lm.leapacc.ui.fragment.GroupAdminFragment
import com.lm.leapacc.ui.fragment.MainFragment
import com.lm.leapacc.ui.fragment.MeFragment
import com.lm.leapacc.ui.fragment.RedeemPromoCodeFragment
import com.lm.leapacc.ui.fragment.StatisticsFragment
import com.lm.leapacc.ui.fragment.member.ModifyPasswordFragment
import com.lm.leapacc.ui.fragment.member.PostIssueFragment
import com.lm.leapacc.ui.fragment.member.ReferFriendsFragment
import com.lm.leapacc.viewmodel.state.MeViewModel
import com.lm.leapacc.vpn.model.ObservableTunnel
import com.tencent.mmkv.MMKV

class ObserverDispatcher(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            // On success, the user JSON and a login flag are written to the "leap_vpn" store and
            // published to the app view model before navigating, so the next screen finds them. On
            // failure, an error message containing "exists" (case-sensitive substring) falls back
            // to login. Any other error shows a dialog whose positive action reruns
            // checkLoginState, so the user can retry as often as needed.
            0 -> {
                val activity = target as WelcomeActivity
                val resultState = t as ResultState<UserInfoModel>
                activity.parseState(resultState, {
                    // Gson serializes the whole model, so any field added to UserInfoModel is
                    // stored too.
                    MMKV.mmkvWithID("leap_vpn").encode("user", Gson().toJson(it))
                    MMKV.mmkvWithID("leap_vpn").encode("login", true)
                    getAppViewModel().userInfoLiveData.value = it
                    activity.navigateToMain()
                }, {
                    "AppException welcome userinfo: $it".logd()
                    if (it.errorMsg.contains("exists")) {
                        activity.viewModel.login()
                    } else {
                        activity.showActivityDialog("userInfo:${it.errCode}-${it.errorMsg}", positiveAction = {
                            activity.checkLoginState()
                        })
                    }
                })
            }
            // Generic type arguments are not checked at runtime, so a payload of the wrong type
            // only fails later, inside the handler.
            2 -> BuyFragment.handleUserResult(target as BuyFragment, t as ResultState<User?>)
            4 -> (target as CreateAccountFragment).onUserResult(t as ResultState<User>)
            5 -> (target as GroupAdminFragment).onRegisterResult(t as ResultState<*>)
            6 -> (target as MainFragment).onSysSettingState(t as ResultState<SysSettingModel>)
            8 -> RedeemPromoCodeFragment.onRedeemState(target as RedeemPromoCodeFragment, t as ResultState<User?>)
            // Code 9 carries a tunnel object rather than a ResultState.
            9 -> StatisticsFragment.onTunnelChanged(target as StatisticsFragment, t as ObservableTunnel)
            10 -> (target as ModifyPasswordFragment).handleResultState(t as ResultState<SingleResultModel>)
            11 -> (target as PostIssueFragment).handleResultState(t as ResultState<SingleResultModel>)
        }
    }
}

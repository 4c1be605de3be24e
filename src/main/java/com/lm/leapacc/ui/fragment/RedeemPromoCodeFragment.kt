/*
 * Provides a screen where the user enters a promo code and sends it for redemption. The layout is
 * bound to the state view model and to a RedeemActions handler, whose redeem call sends the typed
 * code. The redeem result and the user result are each observed on the view lifecycle. The two
 * companion functions handle these result types. A successful redemption asks for the user status
 * to be refreshed. A successful user update stores the new user and then leaves the screen.
 */
package com.lm.leapacc.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.ui.observer.ResultObserver
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.R
import com.lm.leapacc.app.base.BaseFragment
import com.lm.leapacc.app.ext.showMessage
import com.lm.leapacc.app.getAppViewModel
import com.lm.leapacc.data.model.bean.User
import com.lm.leapacc.databinding.FragmentRedeemPromoCodeBinding
import com.lm.leapacc.ui.activity.MainActivity
import com.lm.leapacc.ui.activity.ObserverDispatcher
import com.lm.leapacc.viewmodel.request.RqRedeemPromoCodeViewModel
import com.lm.leapacc.viewmodel.request.RqRegisterLoginViewModel
import com.lm.leapacc.viewmodel.state.RedeemPromoCodeViewModel
import com.tencent.mmkv.MMKV

class RedeemPromoCodeFragment :
    BaseFragment<RedeemPromoCodeViewModel, FragmentRedeemPromoCodeBinding>() {


    val redeemViewModel by viewModels<RqRedeemPromoCodeViewModel>()

    /**
     * Used here only to refresh the user after a successful redemption.
     */
    val registerLoginViewModel by viewModels<RqRegisterLoginViewModel>() //登录注册的ViewModel

    override fun layoutId(): Int = R.layout.fragment_redeem_promo_code

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.clickHandler = RedeemActions()
        setToolbarTitleRes(R.string.redeem_promo_code)
    }

    inner class RedeemActions {
        fun redeem() {
            // A null input is sent as an empty string.
            redeemViewModel.redeemPromoCode(mViewModel.promoCode.get().orEmpty())
        }
    }

    override fun initData() {
    }

    override fun createObserver() {
        redeemViewModel.redeemResult.observe(viewLifecycleOwner, ObserverDispatcher(this, 8))
        registerLoginViewModel.userResult.observe(viewLifecycleOwner, ResultObserver(this, 8))
    }

    companion object {
        @JvmStatic
        fun <T> onRedeemState(fragment: RedeemPromoCodeFragment, resultState: ResultState<T>) = with(fragment) {
            parseState(resultState, {
                // 更新用户信息
                registerLoginViewModel.updateUserStatus()
                MMKV.mmkvWithID("leap_vpn").putBoolean("key_trial_addialog_is_show", true)
            }, {
                showMessage("redeem:${it.errCode}-${it.errorMsg}")
            })
        }

        @JvmStatic
        fun onUserUpdateState(fragment: RedeemPromoCodeFragment, resultState: ResultState<User>) = with(fragment) {
            parseState(resultState, {
                getAppViewModel().updateUser(it)
                MMKV.mmkvWithID("leap_vpn").encode("first", false)
                if (arguments == null) {
                    navigateUp2()
                } else {
                    launchActivity(MainActivity::class.java, null, true)
                }

            }, {
                showMessage("updateUser:${it.errCode}-${it.errorMsg}")
            })
        }
    }

}

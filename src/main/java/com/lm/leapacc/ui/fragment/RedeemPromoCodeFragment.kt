package com.lm.leapacc.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.dorrafen.jetpackmvvm.ext.parseState
import com.lm.leapacc.R
import com.lm.leapacc.app.base.BaseFragment
import com.lm.leapacc.app.ext.showMessage
import com.lm.leapacc.app.getAppViewModel
import com.lm.leapacc.databinding.FragmentRedeemPromoCodeBinding
import com.lm.leapacc.ui.activity.MainActivity
import com.lm.leapacc.viewmodel.request.RqRedeemPromoCodeViewModel
import com.lm.leapacc.viewmodel.request.RqRegisterLoginViewModel
import com.lm.leapacc.viewmodel.state.RedeemPromoCodeViewModel
import com.tencent.mmkv.MMKV

class RedeemPromoCodeFragment :
    BaseFragment<RedeemPromoCodeViewModel, FragmentRedeemPromoCodeBinding>() {


    val redeemViewModel by viewModels<RqRedeemPromoCodeViewModel>()

    val registerLoginViewModel by viewModels<RqRegisterLoginViewModel>() //登录注册的ViewModel

    override fun layoutId(): Int = R.layout.fragment_redeem_promo_code

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.clickHandler = RedeemActions()
        setToolbarTitleRes(R.string.redeem_promo_code)
    }

    inner class RedeemActions

    override fun initData() {
    }

    override fun createObserver() {
        redeemViewModel.redeemResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                // 更新用户信息
                registerLoginViewModel.updateUserStatus()
                // Records that the trial ad dialog has been shown once a code is redeemed.
                MMKV.mmkvWithID("leap_vpn").putBoolean("key_trial_addialog_is_show", true)
            }, {
                // Redeem and user-refresh errors are prefixed differently so the failing step
                // shows in the message.
                showMessage("redeem:${it.errCode}-${it.errorMsg}")
            })
        }
        registerLoginViewModel.userResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                getAppViewModel().updateUserInfoState(it)
                // Clears the "first" flag only after the refreshed user info has been stored.
                MMKV.mmkvWithID("leap_vpn").encode("first", false)
                // Without arguments the fragment just navigates back; with arguments it launches
                // MainActivity instead.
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

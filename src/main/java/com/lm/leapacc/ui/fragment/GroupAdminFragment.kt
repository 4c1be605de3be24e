/*
 * Group admin screen whose admin switch starts from the arguments and is flipped by the click
 * handler, backed by the same two request view models as the create-account screen. A registration
 * result from RqGroupAdminViewModel is handled by source. With 3 it moves to the select-login
 * screen with the email, any other non-zero value updates the MMKV values and the user status, and
 * 0 does nothing. A user result is stored in the app view model and ends the screen: MainActivity
 * starts when guideType is positive, otherwise the fragment navigates up.
 */
package com.lm.leapacc.ui.fragment

import android.os.Bundle
import android.util.Patterns
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.nav
import com.dorrafen.jetpackmvvm.ext.navigateAction
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.R
import com.lm.leapacc.app.base.BaseFragment
import com.lm.leapacc.app.ext.showMessage
import com.lm.leapacc.app.getAppViewModel
import com.lm.leapacc.data.model.bean.User
import com.lm.leapacc.databinding.FragmentGroupAdminBinding
import com.lm.leapacc.ui.activity.MainActivity
import com.lm.leapacc.viewmodel.request.RqGroupAdminViewModel
import com.lm.leapacc.viewmodel.request.RqRegisterLoginViewModel
import com.lm.leapacc.viewmodel.state.GroupAdminViewModel
import com.tencent.mmkv.MMKV
import util.ErrorFormatter

class GroupAdminFragment : BaseFragment<GroupAdminViewModel, FragmentGroupAdminBinding>() {

    /**
     * viewModels scopes both request view models to this fragment, so their results are observed
     * only by its handlers.
     */
    val groupAdminViewModel by viewModels<RqGroupAdminViewModel>()

    val registerLoginViewModel by viewModels<RqRegisterLoginViewModel>()

    //来源
    @JvmField
    var source = 0

    //新手引导类型
    var guideType = 0

    //邮箱
    @JvmField
    var email = ""

    override fun layoutId(): Int = R.layout.fragment_group_admin

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        //注册事件
        mDatabind.click = FormHandler()
        setToolbarTitleRes(R.string.title_account)
        arguments?.let {
            guideType = GuidePageFragmentArgs.fromBundle(it).way
            // The same arguments bundle is read through two generated argument classes; isRegister
            // sets the switch state that toggleSwitch later flips.
            MainFragmentArgs.fromBundle(it).isRegister.let {
                mViewModel.adminFlag.set(it)
            }
        }
    }

    override fun createObserver() {
        groupAdminViewModel.resultState.observe(viewLifecycleOwner, Observer(::onRegisterResult))
        registerLoginViewModel.userResult.observe(viewLifecycleOwner, Observer(::onUserResult))
    }

    internal fun onRegisterResult(resultState: ResultState<*>?) {
        parseState(resultState!!, {
            // With source 0 the success result is ignored, so source must be set before
            // registering for anything to follow.
            if (source != 0) {
                when (source) {
                    3 -> {
                        //跳转到登录
                        val bundle = bundleOf("email" to email)
                        nav().run {
                            navigateAction(
                                if (currentDestination?.id == R.id.inviteAdminFragment) {
                                    R.id.action_inviteAdminFragment_to_selectLoginFragment
                                } else {
                                    R.id.action_groupAdminFragment_to_selectLoginFragment
                                },
                                bundle
                            )
                        }
                    }
                    else -> {
                        MMKV.mmkvWithID("leap_vpn").encode("first", false)
                        if (source == 1) {
                            // Source 1 sends status 3 as the create-account screen does; other
                            // sources use the default argument of updateUserStatus.
                            registerLoginViewModel.updateUserStatus(3)
                        } else {
                            registerLoginViewModel.updateUserStatus()
                        }
                        MMKV.mmkvWithID("leap_vpn").putBoolean("key_trial_addialog_is_show", true)
                    }
                }
            }
        }, {
            showMessage(ErrorFormatter.format(it.errorMsg))
        })
    }

    inner class FormHandler {
        @JvmField
        val owner = this@GroupAdminFragment

        fun toggleSwitch() {
            // Flips whatever value the flag holds; initView sets it from isRegister when arguments
            // are present.
            mViewModel.adminFlag.set(mViewModel.adminFlag.get()!!.not())
        }

        fun isEmail(str: CharSequence?) = !str.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(str).matches()
    }

    internal fun onUserResult(resultState: ResultState<User>?) {
        parseState(resultState!!, {
            //隐藏OOBE标志
            MMKV.mmkvWithID("leap_vpn").encode("first", false)
            // The user is stored app-wide before the screen is left, so the next screen can read
            // it.
            getAppViewModel().updateUser(it)
            if (guideType > 0) {
                launchActivity(MainActivity::class.java, null, true)
            } else {
                navigateUp2()
            }
        }, {
            // The raw code and message are shown, e.g. code 401 with message X appears as
            // "updateUser:401-X".
            showMessage("updateUser:${it.errCode}-${it.errorMsg}")
        })
    }
}

/*
 * Account-creation screen of the guide flow: the form checks an email and password and asks
 * RqGroupAdminViewModel to register the group account. A successful registration clears a flag in
 * MMKV and asks RqRegisterLoginViewModel to update the user status. The user result from that
 * request is then stored in the app view model, and the screen is left. It starts MainActivity
 * when the guide type read from the arguments is positive and navigates up otherwise. Both results
 * reach the fragment only through the observers set in createObserver.
 */
package com.lm.leapacc.ui.fragment

import android.os.Bundle
import android.util.Patterns
import androidx.appcompat.app.AlertDialog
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
import com.lm.leapacc.databinding.FragmentCreateAccountBinding
import com.lm.leapacc.ui.activity.MainActivity
import com.lm.leapacc.viewmodel.request.RqGroupAdminViewModel
import com.lm.leapacc.viewmodel.request.RqRegisterLoginViewModel
import com.lm.leapacc.viewmodel.state.CreateAccountViewModel
import com.tencent.mmkv.MMKV
import util.ErrorFormatter
import app.net.HashUtils
import listeners.FragmentClickListener
import listeners.NoOpClickListener
import listeners.PositiveButtonColorListener
import java.util.Locale

/**
 * 创建账户
 */
class CreateAccountFragment : BaseFragment<CreateAccountViewModel, FragmentCreateAccountBinding>() {

    //新手引导类型
    var guideType = 0

    //邮箱
    var email = ""

    private val groupAdminViewModel by viewModels<RqGroupAdminViewModel>()

    val registerLoginViewModel by viewModels<RqRegisterLoginViewModel>()

    override fun layoutId(): Int = R.layout.fragment_create_account

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        //注册事件
        mDatabind.click = ClickHandler()
        setToolbarTitleRes(R.string.title_account)
        arguments?.let {
            // The guide arguments' way value is passed on when opening sign-in and picks the exit
            // path in onUserResult; without arguments it stays 0, so the screen navigates up.
            guideType = GuidePageFragmentArgs.fromBundle(it).way
        }
    }

    override fun createObserver() {
        groupAdminViewModel.run {
            // Observing with viewLifecycleOwner removes the observers when the view is destroyed,
            // so a recreated view does not get them twice.
            resultState.observe(viewLifecycleOwner, Observer(::onRegisterResult))
        }
        registerLoginViewModel.run {
            userResult.observe(viewLifecycleOwner, Observer { onUserResult(it) })
        }
    }

    override fun initData() {}

    inner class ClickHandler {
        /** Creates the group account from the form, the password sent as SHA-256 like the group page. */
        fun createAccount() {
            email = mViewModel.userName.get().lowercase(Locale.ROOT).trim()
            val password = mViewModel.password.get().trim()
            when {
                !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> showMessage(getString(R.string.please_enter_valid_email))
                // Length is checked after trimming: 7 characters fail, while 8 and 20 pass. Only
                // the hex digest, never the typed password, is handed to the view model.
                password.length !in 8..20 -> showMessage(getString(R.string.the_password_length))
                else -> groupAdminViewModel.groupRegister(email, HashUtils.sha256Hex(password))
            }
        }

        /** An existing account signs in on the group page of the guide. */
        fun openSignIn() = nav().navigateAction(R.id.action_createAccountFragment_to_groupAdminFragment2,
            GuidePageFragmentArgs.Builder().setWay(guideType).build().toBundle())

        /** Going on without an account refreshes the user (FragmentClickListener kind 0). */
        fun showDialog() {
            val dialog = AlertDialog.Builder(requireContext()).setMessage(R.string.skip_account)
                .setPositiveButton(R.string.confirm, FragmentClickListener(this@CreateAccountFragment, 0))
                .setNegativeButton(R.string.cancel, NoOpClickListener.FIRST).create()
            // The show listener is set before show() so that it runs as the dialog appears.
            dialog.setOnShowListener(PositiveButtonColorListener(dialog, this@CreateAccountFragment, 0))
            dialog.show()
        }
    }

    internal fun onRegisterResult(resultState: ResultState<*>?) {
        // Success does not navigate here: it sets the MMKV values and requests the status update,
        // whose result arrives in onUserResult; tokenAndUser is not read. A failure shows the
        // formatted error message.
        parseState(resultState!!, { tokenAndUser ->
            MMKV.mmkvWithID("leap_vpn").encode("first", false)
            registerLoginViewModel.updateUserStatus(3)
            MMKV.mmkvWithID("leap_vpn").putBoolean("key_trial_addialog_is_show", true)
        }, {
            showMessage(ErrorFormatter.format(it.errorMsg))
        })
    }

    internal fun onUserResult(resultState: ResultState<User>?) {
        // On success the user is stored app-wide before leaving; a positive guideType starts
        // MainActivity with the true flag passed to launchActivity, otherwise the fragment
        // navigates up.
        parseState(resultState!!, {
            //隐藏OOBE标志
            MMKV.mmkvWithID("leap_vpn").encode("first", false)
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

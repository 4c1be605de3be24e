/*
 * Shows the profile page and keeps it in step with stored session values. It reads member type,
 * expiry time and email from AppSettings when the view is built and again whenever the app-wide
 * user info emits. Each resume requests the system settings; a successful result is cached as JSON
 * in the leap_vpn MMKV store and sets loginType from showEPM. Each resume may also offer a
 * one-time register reminder to trial users. The MeNavActions instance is bound to the layout and
 * handles navigation to registration and to the about page.
 */
package com.lm.leapacc.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.dorrafen.jetpackmvvm.ext.nav
import com.dorrafen.jetpackmvvm.ext.navigateAction
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.ext.util.toJson
import com.lm.leapacc.R
import com.lm.leapacc.app.base.BaseFragment
import com.lm.leapacc.app.ext.showMessageDialog
import com.lm.leapacc.app.getAppViewModel
import com.lm.leapacc.databinding.FragmentMeBinding
import com.lm.leapacc.viewmodel.request.RequestSysSettingViewModel
import com.lm.leapacc.viewmodel.state.MeViewModel
import com.tencent.mmkv.MMKV
import app.user.session.AppSettings

class MeFragment : BaseFragment<MeViewModel, FragmentMeBinding>() {

    val sysSettingViewModel by viewModels<RequestSysSettingViewModel>()

    override fun layoutId(): Int = R.layout.fragment_me

    override fun createObserver() {

        // The emitted value is ignored and the fields are re-read from AppSettings, so these show
        // the new data only if AppSettings already holds it when the emission arrives.
        getAppViewModel().userInfoLiveData.observeInFragment(this) {
            mViewModel.memberType.set(AppSettings.getUserType())
            mViewModel.timestamp.set(AppSettings.getExpiredAt())
            mViewModel.email.set(AppSettings.getGroupEmail())
        }

        //这里处理设置数据刷新UI
        sysSettingViewModel.sysSettingState.observe(viewLifecycleOwner) {
            // The settings are written to the store before loginType is updated, and a failed
            // request changes nothing.
            parseState(it, {
                MMKV.mmkvWithID("leap_vpn")
                    .encode("key_sys_setting", it.toJson())
                mViewModel.loginType.set(it.showEPM)
            }, {

            })

        }

    }

    override fun initView(savedInstanceState: Bundle?) {

        //点击行为适配器
        mDatabind.clickHandler = MeNavActions()
        //初始化 数据源
        mDatabind.viewModel = mViewModel
        setToolbarTitleRes(R.string.me_profile)

        // Fills the fields at view creation so they have values before any user-info emission.
        mViewModel.memberType.set(AppSettings.getUserType())
        mViewModel.timestamp.set(AppSettings.getExpiredAt())
        mViewModel.email.set(AppSettings.getGroupEmail())
    }

    override fun onResume() {
        super.onResume()
        mViewModel.promoCode.set("VPN_Phone_Web")
        // Runs on every resume, so the settings are fetched each time this page becomes visible.
        sysSettingViewModel.getSysSetting(false)


        val isTrial = AppSettings.isTrial()
        val email = AppSettings.getGroupEmail()
        val isEmailBlank = email.isBlank()
        val isDialogDismissed = AppSettings.getBoolean("registerReminderDismissed")
        //剩余时间超过10天（毫秒）
        val timeRemaining = AppSettings.getExpiredAt() - System.currentTimeMillis()
        // 864_000_000 ms is 10 × 86,400,000, which is ten days. For example, an expiry 11 days
        // away leaves 950,400,000 ms, which passes the check; 9 days away does not.
        val shouldShowDialog = isTrial && isEmailBlank && !isDialogDismissed && timeRemaining > 864_000_000L

        if (shouldShowDialog) {
            val title = getString(R.string.register_reminder_message)
            val text = ""
            val ok = getString(R.string.Register)
            val cancel = getString(R.string.cancel)

            // The dismissed flag is written right after the dialog is shown, whichever button is
            // pressed, so later resumes skip the reminder.
            showMessageDialog(title, text, ok, {
                    nav().navigateAction(
                        R.id.action_mainFragment_to_regL,
                        MainFragmentArgs.Builder().setIsRegister(true).build().toBundle()
                    )
                },
                cancel) {}
            //关闭
            AppSettings.getStorage().putBoolean("registerReminderDismissed", true)
        }


    }

    inner class MeNavActions {

        /**
         * Opens the same destination with the same isRegister argument as the reminder's Register
         * button.
         */
        fun navigateToRegister() {
            nav().navigateAction(
                R.id.action_mainFragment_to_regL,
                MainFragmentArgs.Builder().setIsRegister(true).build().toBundle()
            )
        }

        /**
         * A blank about URL falls back to the in-app about screen with its toolbar shown; any
         * other value opens in the browser.
         */
        fun onActionClick() {
            val aboutUrl = AppSettings.getAboutUrl()
            if (aboutUrl.isBlank()) {
                nav().navigateAction(
                    R.id.action_mainFragment_to_aboutFrag,
                    MainFragmentArgs.Builder().setIsShowToolBar(true).build().toBundle()
                )
            } else {
                openUrlInBrowser(aboutUrl)
            }
        }

    }
}

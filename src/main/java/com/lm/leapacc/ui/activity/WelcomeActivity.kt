/*
 * Launch screen that sets up a session and then forwards either to the main screen or to the
 * privacy policy. initData may first ask for storage permissions, then calls checkLoginState. That
 * step logs in again for a stored user whose token ends within a day, refreshes status for any
 * other stored user, and registers when no user is stored. Results come back through the observers
 * set in createObserver: userInfoResult goes to ObserverDispatcher code 0 and userResult to
 * ResultObserver code 3. navigateToMain starts a speed test and opens the next screen after 200
 * ms, finishing this one.
 */
package com.lm.leapacc.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.R
import com.lm.leapacc.app.base.BaseActivity
import com.lm.leapacc.app.getAppViewModel
import com.lm.leapacc.data.model.bean.User
import com.lm.leapacc.databinding.ActivityWelcomeBinding
import com.lm.leapacc.viewmodel.request.RqRegisterLoginViewModel
import com.lm.leapacc.vpn.testSpeed.TestSpeedUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mmkv.MMKV
import app.ui.helper.AppConfig
import app.ui.helper.StatusBarUtils
import app.ui.observer.ResultObserver
import app.user.session.AppSettings

class WelcomeActivity : BaseActivity<BaseViewModel, ActivityWelcomeBinding>() {
    companion object {
        @JvmStatic
        fun handleUserInfoState(activity: WelcomeActivity, resultState: ResultState<User>) {
            activity.parseState(resultState, {
                getAppViewModel().updateUser(it)
                activity.navigateToMain()
            }, {
                activity.navigateToMain()
            })
        }
    }
    val viewModel: RqRegisterLoginViewModel by viewModels()

    override fun createObserver() {
        super.createObserver()
        // Observers must be in place before initData triggers the requests, or their results would
        // be missed.
        viewModel.userInfoResult.observe(this, ObserverDispatcher(this, 0))
        viewModel.userResult.observe(this, ResultObserver(this, 3))
    }

    override fun initData() {
        // Storage permissions are only asked for without a stored user before Android 10
        if(getAppViewModel().userInfoLiveData.value != null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            checkLoginState()
        }else{
            // The lambda ignores the granted flag, so checkLoginState runs whether the permissions
            // are granted or denied.
            RxPermissions(this)
                .request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe { checkLoginState() }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_welcome
    }

    override fun initView(bundle: Bundle?) {
        // Finish when the launch only brought an existing task to the front
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) return
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtils.setTranslucentStatusBar(this)
        super.onCreate(savedInstanceState)
    }

    fun checkLoginState() {
        if(getAppViewModel().userInfoLiveData.value != null){
            with(getAppViewModel().userInfoLiveData.value){
                // Log in again when the session expires within a day
                if((this?.sessionToken?.expiredAt ?:0L) < (System.currentTimeMillis() + 24 * 60 * 60 * 1000)){
                    viewModel.login()
                    return
                }
                // Only logs the stored email; the value is not used further.
                AppSettings.run {
                    getUserEmail().logd()
                }
                viewModel.updateUserStatus()
            }
        }else{
            // Registration results arrive through the observers set in createObserver.
            viewModel.register()
        }
    }

    fun navigateToMain() {
        TestSpeedUtils.startTest()
        if(!AppConfig.isPrivacyPolicyRequired()){
            // When the policy is not required, the flag is set here so the check below goes
            // straight to the main screen.
            MMKV.mmkvWithID("leap_vpn").encode("agree_privacy_policy",true)
        }
        // Posted 200 ms later on the logo view. finish after startActivity keeps back navigation
        // from returning to this screen.
        mDatabind.logoImage.postDelayed({
            // Until the policy is agreed to (when it is required), the policy page comes first.
            startActivity(Intent(this, if (MMKV.mmkvWithID("leap_vpn").getBoolean("agree_privacy_policy", false)) MainActivity::class.java else PrivacyPolicyActivity::class.java))
            finish()
        }, 200)
    }
}

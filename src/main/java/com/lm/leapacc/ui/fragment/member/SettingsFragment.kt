/*
 * Settings screen that loads three saved switch values into its view model, wires the per-app
 * proxy and protocol X switches, and watches two request view models. Group admin results go to
 * GroupAdminSuccessHandler and GroupAdminErrorHandler, which branch on actionType. User refresh
 * results update the shared user and navigate back. Per-app proxy state is written through
 * setPerAppProxy. The launcher callback and ResetPerAppProxyAction both call it after unchecking
 * the switch with ignoreSwitchChange raised.
 */
package com.lm.leapacc.ui.fragment.member

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import app.user.session.AppSettings
import com.dorrafen.jetpackmvvm.ext.nav
import com.dorrafen.jetpackmvvm.ext.parseState
import com.lm.leapacc.R
import com.lm.leapacc.app.appViewModel
import com.lm.leapacc.app.base.BaseFragment
import com.lm.leapacc.app.eventViewModel
import com.lm.leapacc.databinding.FragmentSettingsBinding
import com.lm.leapacc.viewmodel.request.RqGroupAdminViewModel
import com.lm.leapacc.viewmodel.request.RqRegisterLoginViewModel
import com.lm.leapacc.viewmodel.state.SettingViewModel
import com.tencent.mmkv.MMKV

class SettingsFragment : BaseFragment<SettingViewModel, FragmentSettingsBinding>() {

    val registerLoginViewModel: RqRegisterLoginViewModel by viewModels()
    val groupAdminViewModel: RqGroupAdminViewModel by viewModels()

    /**
     * Registered in a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is created; OpenAppDetailsAction is what launches it.
     */
    val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Back from the app details screen: turn the per-app proxy off if packages still cannot be queried
            if (!canQueryPackages()) {
                ignoreSwitchChange = true
                mDatabind.switchPerAppProxy.isChecked = false
                ignoreSwitchChange = false
                setPerAppProxy(false)
            }
        }

    /**
     * Read by GroupAdminSuccessHandler when a group admin request succeeds; any other value makes
     * that handler do nothing.
     */
    @JvmField
    var actionType: Int = 0 // 1: refresh the user, 2: open the group admin page
    /**
     * True only between a change to switchPerAppProxy made in code and the line after it, so that
     * change is marked as coming from code rather than from the user.
     */
    @JvmField
    var ignoreSwitchChange: Boolean = false

    override fun layoutId() = R.layout.fragment_settings

    override fun initView(savedInstanceState: Bundle?) {
        // The keys map as they stand: vpnEnabled takes the per-app proxy flag, autoConnect the ad
        // blocking flag and connecting the protocol X flag.
        mViewModel.vpnEnabled.set(AppSettings.getBoolean("switch_per_app_proxy"))
        mViewModel.autoConnect.set(AppSettings.getBoolean("switch_ad_blocking"))
        mViewModel.connecting.set(AppSettings.getBoolean("switch_protocol_x"))
        mDatabind.run {
            click = SettingsClickProxy()
            vm = mViewModel

        }

        setToolbarTitleRes(R.string.settings)
        mViewModel.modeIndex.set(AppSettings.getUserType())
        mViewModel.serverAddress.set(AppSettings.getGroupEmail())

        // Removed again in onDestroy, so the navigation controller does not keep holding this
        // fragment's listener.
        nav().addOnDestinationChangedListener(destinationListener)

        // While this flag is true the protocol X listener writes nothing, so values set during
        // setup are not saved back.
        initializing = false
    }

    override fun onResume() {
        super.onResume()

    }

    override fun createObserver() {
        appViewModel.userInfoLiveData.observeInFragment(this, Observer {
        })
        // A successful refresh, started by GroupAdminSuccessHandler for actionType 1, pushes the
        // new user to the app-wide view model and leaves this screen; failures are ignored.
        registerLoginViewModel.userResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, onSuccess = { user ->
                appViewModel.updateUser(user)
                nav().navigateUp()
            }, onError = {
            })
        })

        groupAdminViewModel.resultState.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, onSuccess = GroupAdminSuccessHandler(this), onError = GroupAdminErrorHandler(this))
        })

        mDatabind.switchPerAppProxy.setOnCheckedChangeListener(SettingsCheckedChangeListener(this))

        mDatabind.switchProtocolX.setOnCheckedChangeListener { _, isChecked ->
            if (initializing) {
                return@setOnCheckedChangeListener
            }
            // Saves to the same leap_vpn MMKV store that setPerAppProxy uses, then copies the
            // value into connecting.
            MMKV.mmkvWithID("leap_vpn").putBoolean("switch_protocol_x", isChecked)
            mViewModel.connecting.set(isChecked)
        }

    }

    @JvmField
    var initializing = true


    inner class SettingsClickProxy {
    }

    /**
     * Writes the flag to the leap_vpn MMKV store, posts it on eventViewModel.loginLiveData and
     * copies it into vpnEnabled. Callers that turn it off uncheck the switch themselves first.
     */
    fun setPerAppProxy(isChecked: Boolean) {
        MMKV.mmkvWithID("leap_vpn").putBoolean("switch_per_app_proxy", isChecked)
        eventViewModel.loginLiveData.value = isChecked
        mViewModel.vpnEnabled.set(isChecked)
    }

    override fun onDestroy() {
        super.onDestroy()
        nav().removeOnDestinationChangedListener(destinationListener)
    }

    private val destinationListener = NavController.OnDestinationChangedListener { _, _, _ ->
    }

    /**
     * Below SDK 30 this returns true. Otherwise it counts the installed packages visible to this
     * app: two or fewer gives false, three or more gives true.
     */
    fun canQueryPackages(): Boolean {
        // Query packages permission is only required in Android 11 and above (SDK>=30)
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) true else {
            val allPackages: List<PackageInfo> = requireContext().packageManager.getInstalledPackages(0)
            return if (allPackages.size > 2) true else {
                false
            }
        }
    }

}

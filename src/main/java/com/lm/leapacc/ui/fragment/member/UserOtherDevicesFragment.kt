/*
 * Lists the devices the user is signed in on and lets them remove one or add another. initData
 * asks the request view model for the list, and UserOtherDevicesObserver puts the result into the
 * adapter and stores its size in deviceCount. Removing a device needs confirmation in a dialog.
 * DeviceWebPresenter either opens a web login page or, when deviceCount is 5 or more, shows the
 * other-devices dialog, whose dismissal reloads the list.
 */
package com.lm.leapacc.ui.fragment.member

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lm.leapacc.R
import com.lm.leapacc.app.base.BaseFragment
import com.lm.leapacc.data.model.bean.SysSettingModel
import com.lm.leapacc.databinding.FragmentUserOtherDevicesBinding
import com.lm.leapacc.ui.adapter.UserOtherDevicesAdapter
import com.lm.leapacc.ui.dialog.LoginOtherDevicesDialog
import com.lm.leapacc.ui.dialog.NormalDialog
import com.lm.leapacc.viewmodel.request.RqUserOtherDevicesViewModel
import com.lm.leapacc.viewmodel.state.UserOtherDevicesViewModel
import recycler.setup
import app.user.session.AppSettings
import java.net.URL
import java.util.Locale

/**
 * 登录其他设备页面
 */
class UserOtherDevicesFragment :
    BaseFragment<UserOtherDevicesViewModel, FragmentUserOtherDevicesBinding>() {

    /**
     * Scoped to this fragment by viewModels(), and public so the observer can call it again.
     */
    val requestViewModel: RqUserOtherDevicesViewModel by viewModels()
    /**
     * Starts empty and is public so UserOtherDevicesObserver can replace its list.
     */
    val adapter by lazy { UserOtherDevicesAdapter(arrayListOf()) }
    val dialog by lazy { LoginOtherDevicesDialog(mActivity) }

    override fun layoutId(): Int = R.layout.fragment_user_other_devices

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClickProxy(DeviceWebPresenter())
        mDatabind.setViewModel(mViewModel)
        setToolbarTitleRes(R.string.login_other_title)
        mDatabind.recyclerView.setup(LinearLayoutManager(mActivity), adapter, true)
        // Any dismissal reloads the list, so deviceCount is current again after the dialog closes.
        dialog.setOnDismissListener {
            requestViewModel.getDeviceList()
        }
    }

    override fun initData() {
        // 查询用户登录设备
        requestViewModel.getDeviceList()
    }

    override fun createObserver() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed; DEFAULT_CODE
        // selects the list branch.
        requestViewModel.deviceListResult.observe(viewLifecycleOwner, UserOtherDevicesObserver(this, DEFAULT_CODE))
        adapter.run {
            // The device id is looked up only when OK is pressed, using the position captured at
            // click time.
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.removeDevice) {
                    NormalDialog(
                        mActivity,
                        getString(R.string.login_other_submit_title), "",
                        getString(R.string.key_ok),
                        {
                            // 删除设备
                            requestViewModel.deleteDevice(adapter.getItem(position).id)
                            it.dismiss()
                        },
                        getString(R.string.cancel),
                        { it.dismiss() },
                        false
                    ).run {
                        // Nothing is shown while the activity is finishing, because its window may
                        // already be gone.
                        if (!requireActivity().isFinishing) {
                            show()
                        }
                    }
                }
            }
        }
        // 下线设备回调: the server answers a removal with the remaining devices, which deviceListResult shows
    }

    /**
     * Mode values for UserOtherDevicesObserver: 0 selects the list branch, and any other value
     * selects the removal branch.
     */
    companion object {
        const val DEFAULT_CODE = 0
        const val OFFLINE_DEVICES_CODE = 1
    }

    inner class DeviceWebPresenter {
        fun openLoginPage() {
            // At the device limit (5, as the view model counts) the dialog offers a code instead
            if (mViewModel.deviceCount.get() >= 5) return dialog.show()
            // Only country CN gives zh; a zh-TW locale has country TW and gets en.
            val langSuffix = if (Locale.getDefault().country == "CN") "zh" else "en"
            val settingModel: SysSettingModel? = AppSettings.getSysSetting()
            val websitePath = settingModel?.websitePath
            val host = if (websitePath.isNullOrEmpty()) {
                "www.service-host.example"
            } else {
                URL(websitePath).host
            }
            val url = "https://$host/loginotherdevices?lang=$langSuffix"
            openWebViewRes(R.string.login_other_web_title, url)
        }
    }

}

/*
 * Hosts the main screen: a ViewPager2 switched by a bottom navigation bar, plus the
 * system-setting, login-result and version-update flows. initView maps each bar item to a pager
 * page and styles the bar. createObserver routes system-setting results into an MMKV cache and the
 * shared app view model, and writes login results into the shared user info. initData asks for
 * version info and may show an update dialog. onResume and taps on the home tab both request the
 * system settings again.
 */
package com.lm.leapacc.ui.fragment

import android.content.pm.PackageInfo
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.Utils
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.dorrafen.jetpackmvvm.base.appContext
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.dorrafen.jetpackmvvm.ext.util.toJson
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.R
import com.lm.leapacc.app.base.BaseFragment
import com.lm.leapacc.app.ext.initMain
import com.lm.leapacc.app.getAppViewModel
import com.lm.leapacc.data.model.bean.SysSettingModel
import com.lm.leapacc.databinding.FragmentMainBinding
import com.lm.leapacc.viewmodel.request.RequestSysSettingViewModel
import com.lm.leapacc.viewmodel.request.RqRegisterLoginViewModel
import com.lm.leapacc.viewmodel.state.MainViewModel
import com.tencent.mmkv.MMKV
import app.ui.helper.AppConfig
import listeners.DialogShowListener
import listeners.UpdateClickListener
import app.user.session.AppSettings
import theme.iconColor
import theme.textColor
import java.util.Locale

class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>() {

    private val sysSettingViewModel: RequestSysSettingViewModel by viewModels()
    private val registerLoginViewModel: RqRegisterLoginViewModel by viewModels()

    override fun layoutId(): Int {
        return R.layout.fragment_main
    }

    /**
     * On success the settings are first saved as JSON under "key_sys_setting" in the "leap_vpn"
     * MMKV store, then posted to the shared appConfig; the error branch does nothing.
     */
    fun onSysSettingState(it: ResultState<SysSettingModel>) {
        parseState(it, {
            MMKV.mmkvWithID("leap_vpn").encode("key_sys_setting", it.toJson())
            getAppViewModel().appConfig.value = it
        }, {

        })
    }

    override fun createObserver() {
        "VPN_Phone_Web".logd()

        // Drops the discover tab and reselects the first item, so the bar never points at a
        // removed entry.
        if (AppConfig.shouldHideTab()) {
            mDatabind.mainBottom.run {
                menu.removeItem(R.id.menu_discover)
                setCurrentItem(0)
            }
        }

        getAppViewModel().userInfo.observeInFragment(this, Observer {
        })

        sysSettingViewModel.sysSettingState.observe(viewLifecycleOwner, Observer {
            onSysSettingState(it)
        })

        registerLoginViewModel.userResult.observe(viewLifecycleOwner, Observer {
            parseState(it, {
                // The user is changed inside the existing value, and the same object is then
                // assigned back so LiveData observers are notified; when userInfo holds null the
                // safe call skips the change and observers get null again.
                getAppViewModel().userInfo.value?.user = it
                getAppViewModel().userInfo.value = getAppViewModel().userInfo.value
            }, {

            })
        })

    }

    override fun initView(savedInstanceState: Bundle?) {

        //初始化viewpager2
        mDatabind.mainViewpager.initMain(this)

        mDatabind.mainBottom.run {
            enableAnimation(true)
            // Each property is set in its own try block, so an exception from one setter does not
            // skip the others.
            try {
                labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
            } catch (ex: Exception) {
            }
            try {
                isItemHorizontalTranslationEnabled = true
            } catch (ex: Exception) {
            }

            // 底部导航栏点击色彩
            val colorStates = arrayOf(
                intArrayOf(
                    android.R.attr.state_checked,
                    android.R.attr.state_checked
                ), // checked
                intArrayOf() // default
            )
            // Colors pair with colorStates by index: checked items use the theme icon color, and
            // the empty state set matches every other item, which gets the background color.
            val colors = intArrayOf(
                appContext.iconColor(),  // checked
                ContextCompat.getColor(Utils.getApp(), R.color.background), // default
            )
            itemIconTintList = ColorStateList(colorStates, colors)
            itemTextColor = appContext.textColor()
            try {
                setSmallTextSize(12f)
                setLargeTextSize(12f)
            } catch (ex: Exception) {
            }

            // Tabs map to pager pages as home 0, profile 1, discover 2 and mine 3; returning true
            // marks the tapped item as selected.
            setOnNavigationItemSelectedListener {
                when (it.itemId) {
                    R.id.menu_discover -> {
                        mDatabind.mainViewpager.setCurrentItem(2, false)
                    }

                    R.id.menu_home -> {
                        mDatabind.mainViewpager.setCurrentItem(0, false)
                        // Going back to home also refreshes the system settings.
                        sysSettingViewModel.getSysSetting(false)
                    }

                    R.id.menu_profile -> {
                        mDatabind.mainViewpager.setCurrentItem(1, false)
                    }

                    R.id.menu_mine -> {
                        mDatabind.mainViewpager.setCurrentItem(3, false)
                    }
                }
                true
            }
            // 追加长点击事件
            val idPages = intArrayOf(R.id.menu_home, R.id.menu_profile, R.id.menu_discover, R.id.menu_mine)
            // Takes the bar's first child as the menu view and expects its children in idPages
            // order; each listener consumes the long press, so no default long-press action runs.
            val menuView: ViewGroup = getChildAt(0) as ViewGroup
            for (idx in idPages.indices) {
                val childView = menuView.getChildAt(idx)
                childView.findViewById<View>(idPages[idx])!!.setOnLongClickListener { true }
            }
            setCurrentItem(childCount - 1)
        }
        // Review mode removes the discover tab, the same way createObserver does when AppConfig
        // hides it.
        if (AppSettings.isReviewMode) {
            mDatabind.mainBottom.run {
                menu.removeItem(R.id.menu_discover)
                setCurrentItem(0)
            }
        }
    }

    override fun initData() {

        sysSettingViewModel.checkVersion({ updateModel ->
            "版本号：${updateModel?.versionCode}".logd()
            if (updateModel != null) {
                val packageName = appContext.packageName
                var packageInfo: PackageInfo? = null
                try {
                    packageInfo = appContext.packageManager.getPackageInfo(packageName, 0)
                } catch (e: Exception) {
                }
                // The dialog is only built when the server's code is higher, e.g. server 12
                // against installed 11; with force true the dialog cannot be cancelled.
                if (updateModel.versionCode > packageInfo!!.versionCode) {
                    // The country is lowercased; if it is not in supportedCountries it is treated
                    // as "en", and only "cn" shows contentCn, e.g. "CN" becomes "cn".
                    val country = Locale.getDefault().country.lowercase(Locale.ROOT)
                    val appCompatDialog =
                        AlertDialog.Builder(mActivity).setCancelable(!updateModel.force).setTitle(R.string.version_update).setMessage(
                        if ((if (!AppConfig.supportedCountries.contains(country)) "en" else country) == "cn") {// 地区为 cn 时显示中文内容
                            updateModel.contentCn
                        } else {
                            updateModel.content
                        }).setPositiveButton(
                        R.string.btn_text_upgrade_txt,
                        UpdateClickListener(this, updateModel)
                    ).create()

                    appCompatDialog.setOnShowListener(DialogShowListener(appCompatDialog, this))
                    appCompatDialog.run {
                        // The dialog is not shown while the activity is finishing.
                        if (!requireActivity().isFinishing) {
                            show()
                        }
                    }
                }
            }
        }, {

        })
    }

    override fun onResume() {
        super.onResume()
        // Settings are requested again each time the fragment resumes.
        sysSettingViewModel.getSysSetting(false)
    }
}

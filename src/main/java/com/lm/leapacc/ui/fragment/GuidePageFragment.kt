/*
 * Shows a five-page onboarding pager, then sends the user on to MainActivity once a pay, register
 * or user-info request succeeds. `initView` builds two index-aligned lists, the page views and
 * their text and image items, and binds them through the adapter. A radio-button group mirrors the
 * current page. `initData` requests system settings, and `createObserver` copies the result into
 * `GuidePageViewModel` and the "leap_vpn" MMKV store. Its `registerState` field decides whether
 * the last page swaps the indicator for the enter text. Each success path writes "first" = false
 * to MMKV before launching MainActivity.
 */
package com.lm.leapacc.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.dorrafen.jetpackmvvm.ext.util.toJson
import com.lm.leapacc.R
import com.lm.leapacc.app.base.BaseFragment
import com.lm.leapacc.app.ext.showMessage
import com.lm.leapacc.app.getAppViewModel
import com.lm.leapacc.data.model.localbean.GuidePageItem
import com.lm.leapacc.databinding.FragmentGuidePageBinding
import com.lm.leapacc.pay.getPayManager
import com.lm.leapacc.ui.activity.MainActivity
import com.lm.leapacc.ui.adapter.ViewsPagerAdapter
import com.lm.leapacc.viewmodel.request.RequestSysSettingViewModel
import com.lm.leapacc.viewmodel.request.RqRegisterLoginViewModel
import com.lm.leapacc.viewmodel.state.GuidePageViewModel
import app.ui.helper.AppConfig
import app.ui.helper.CallbackHandler
import app.ui.helper.StatusBarUtils
import com.tencent.mmkv.MMKV

/**
 *
 * 引导页面
 */
class GuidePageFragment : BaseFragment<GuidePageViewModel, FragmentGuidePageBinding>() {

    /**
     * Both request view models are scoped to this fragment through `viewModels()`, so their
     * results are observed only here.
     */
    val sysSettingViewModel: RequestSysSettingViewModel by viewModels()
    val registerLoginViewModel: RqRegisterLoginViewModel by viewModels()

    lateinit var mViewPager: ViewPager
    /**
     * Must stay the same length as `pageItems` and in the same order, because `bindItem` indexes
     * `pageItems` by the pager position of these views.
     */
    var pageViews = mutableListOf<View>()
    var pageItems = mutableListOf<GuidePageItem>()

    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.click = ClickProxy()
        mDatabind.vm = mViewModel
        mViewPager = mDatabind.viewPager

        // Five copies of the same layout, inflated with no parent. This count sets the page count,
        // and `pageViews.size - 1` marks the last page in `onPageSelected`.
        pageViews.add(layoutInflater.inflate(R.layout.item_viewpager_guide, null, false))
        pageViews.add(layoutInflater.inflate(R.layout.item_viewpager_guide, null, false))
        pageViews.add(layoutInflater.inflate(R.layout.item_viewpager_guide, null, false))
        pageViews.add(layoutInflater.inflate(R.layout.item_viewpager_guide, null, false))
        pageViews.add(layoutInflater.inflate(R.layout.item_viewpager_guide, null, false))


        // The item at index i fills the view at index i, so five items match the five inflated
        // views.
        pageItems.add(
            GuidePageItem(
                getString(R.string.guide_title_1),
                getString(R.string.guide_des_1),
                R.drawable.shadowsocks_1
            )
        )
        pageItems.add(
            GuidePageItem(
                getString(R.string.guide_title_2),
                getString(R.string.guide_des_2),
                R.drawable.shadowsocks_2
            )
        )
        pageItems.add(
            GuidePageItem(
                getString(R.string.guide_title_3),
                getString(R.string.guide_des_3),
                R.drawable.shadowsocks_3
            )
        )
        pageItems.add(
            GuidePageItem(
                getString(R.string.guide_title_4),
                getString(R.string.guide_des_4),
                R.drawable.shadowsocks_4
            )
        )
        // Only the fifth description is a format string, and it receives the app name as its
        // argument.
        pageItems.add(
            GuidePageItem(
                getString(R.string.guide_title_5),
                String.format(getString(R.string.guide_des_5), getString(R.string.app_name)),
                R.drawable.shadowsocks_5
            )
        )


        mViewPager.adapter = object : ViewsPagerAdapter<View>(pageViews) {
            override fun bindItem(view: View, position: Int) {
                // The `!!` checks fail at bind time if `item_viewpager_guide` lacks any of these
                // ids.
                val tvTitle: TextView = view.findViewById<TextView>(R.id.tv_title)!!
                val tvDes: TextView = view.findViewById<TextView>(R.id.tv_des)!!
                val imgItem: ImageView = view.findViewById<ImageView>(R.id.iv_icon)!!

                val item = pageItems[position]
                tvTitle.text = item.title
                tvDes.text = item.des
                imgItem.setImageResource(item.imgRes)
            }
        }

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Indicator child i stands for page i, so `indicatorGroup` needs a `RadioButton` child
            // for every page, or the cast fails.
            override fun onPageSelected(position: Int) {
                (mDatabind.indicatorGroup.getChildAt(position) as RadioButton).isChecked = true
                // `registerState` comes from the settings field `useWithLimit`. Only when it is
                // "1" does the last page (position 4 of 5) show the enter text and hide the
                // indicator, while positions 0 to 3 do the reverse. For any other value, these
                // visibilities are never changed here.
                if (mViewModel.registerState.get() == "1") {
                    mDatabind.enterText.visibility =
                        if (position == pageViews.size - 1) View.VISIBLE else View.INVISIBLE
                    mDatabind.indicatorGroup.visibility =
                        if (position == pageViews.size - 1) View.INVISIBLE else View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        //默认选中
        (mDatabind.indicatorGroup.getChildAt(0) as RadioButton).isChecked = true
    }

    override fun createObserver() {

        // The callback holds this fragment and is cleared in `onDestroy`, so the pay manager stops
        // referring to it after the fragment is destroyed.
        getPayManager().callback = CallbackHandler(this, 3)
        getPayManager().payState.liveData.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                // A successful pay result marks the guide as seen, updates the app-wide user and
                // then opens MainActivity.
                MMKV.mmkvWithID("leap_vpn").encode("first", false)
                getAppViewModel().updateUser(it)
                launchActivity(MainActivity::class.java, null, true)
            }, {
                logd("AppException guide pay userinfo: $it")
                showMessage("userInfo:${it.errCode}-${it.errorMsg}")
            })
        }



        // On success, the whole settings object is stored as JSON under "key_sys_setting", and
        // selected fields drive the bound view model.
        sysSettingViewModel.sysSettingState.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                //存储数据到本地MMKV
                val kv = MMKV.mmkvWithID("leap_vpn")
                kv.encode("key_sys_setting", it.toJson())

                mViewModel.loginState.set(it.rdc)
                mViewModel.registerState.set(it.useWithLimit)

                mViewModel.title.set(it.freePremiumTrial)
                mViewModel.subtitle.set(it.monthlytrial_price)
                mViewModel.message.set(it.yearlytrial_price)
            }, {
                // A failed settings request shows the error code and message, and the dialog's
                // positive action reissues the same request.
                showMessage("settingModel:${it.errCode}-${it.errorMsg}", positiveAction = {
                    sysSettingViewModel.getSysSetting()
                })
            })
        }

        // Same steps as the pay path, except the user is updated before the "first" flag is
        // written.
        registerLoginViewModel.userResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {

                getAppViewModel().updateUser(it)
                MMKV.mmkvWithID("leap_vpn").encode("first", false)
                launchActivity(MainActivity::class.java, null, true)
            }, {
                showMessage("updateUser:${it.errCode}-${it.errorMsg}")
            })
        }

        // Unlike the other two success paths, this one marks the guide as seen and navigates
        // without updating the app-wide user.
        registerLoginViewModel.userInfoResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                MMKV.mmkvWithID("leap_vpn").encode("first", false)
                launchActivity(MainActivity::class.java, null, true)
            }, {
                logd("AppException guide userinfo: $it")
                showMessage("userInfo:${it.errCode}-${it.errorMsg}")
            })
        }
    }

    override fun initData() {
        // Starts the settings request whose result `createObserver` handles, and reads the loading
        // value from `AppConfig` into the view model.
        sysSettingViewModel.getSysSetting()
        mViewModel.loading.set(AppConfig.getLoading())
    }

    override fun layoutId() = R.layout.fragment_guide_page

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so the opaque black status bar returns whenever this screen
        // comes back to the front.
        StatusBarUtils.setOpaqueStatusBarColor(mActivity, resources.getColor(R.color.black))
    }

    override fun onDestroy() {
        super.onDestroy()
        getPayManager().callback = null
    }

    /**
     * Set as the binding's click variable in `initView`, so the layout can reach this fragment
     * through `fragment`.
     */
    inner class ClickProxy {
        val fragment: GuidePageFragment get() = this@GuidePageFragment
    }

}

/*
 * Shows subscription plans and starts a purchase through Google Play billing, a website payment
 * page or an external browser URL. initData requests the system settings, and the success handler
 * stores them in settingModel; its payType then decides what the buy button does. Each onResume
 * connects the billing client if needed and queries SKU details for the SKU list picked by the
 * user's plan type, with BuyListener receiving the answer. handleUserResult drops one result while
 * skipNextResult is set, then applies a user result to the shared user info and leaves the page.
 */
package com.lm.leapacc.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.blankj.utilcode.util.ToastUtils
import com.dorrafen.jetpackmvvm.base.appContext
import com.dorrafen.jetpackmvvm.base.dialog.BaseDialog
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.R
import com.lm.leapacc.app.appViewModel
import com.lm.leapacc.app.base.BaseFragment
import com.lm.leapacc.app.ext.showFragmentMessage
import com.lm.leapacc.data.model.bean.SysSettingModel
import com.lm.leapacc.data.model.bean.User
import com.lm.leapacc.databinding.DialogNormalBinding
import com.lm.leapacc.databinding.FragmentBuyBinding
import com.lm.leapacc.pay.payUtils
import com.lm.leapacc.ui.activity.ObserverDispatcher
import com.lm.leapacc.ui.adapter.BuyVipAdapter
import com.lm.leapacc.ui.dialog.NormalDialog
import com.lm.leapacc.viewmodel.request.RequestSysSettingViewModel
import com.lm.leapacc.viewmodel.state.BuyViewModel
import com.dorrafen.jetpackmvvm.network.AppException
import listeners.BuyListener
import app.ui.helper.AppConfig
import recycler.setup
import app.user.session.AppSettings

class BuyFragment : BaseFragment<BuyViewModel, FragmentBuyBinding>() {
    /**
     * Stays null until the settings request succeeds, and onBuyClick returns without acting while
     * it is null.
     */
    var settingModel: SysSettingModel? = null

    // a pay state held from before the observer attached is ignored
    private var skipNextResult = true

    override fun createObserver() {
        // The user info is observed in DEFAULT_MODE and the settings state in mode 1, while the
        // pay state goes through ObserverDispatcher with mode 2.
        appViewModel.userInfo.observeInFragment(this, BuyFragmentObserver(this, DEFAULT_MODE))

        vipAdapter.setOnItemClickListener(BuyListener(this))

        //sysSettingViewModel
        settingViewModel.sysSettingState.observe(viewLifecycleOwner, BuyFragmentObserver(this, 1))
        // Only a result held from before is handed over on observing, and only that one is skipped.
        skipNextResult = payUtils.payState.liveData.value != null
        payUtils.payState.liveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 2))
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.proxyClick = ProxyClick()
        val planType = mViewModel.planType
        val userInfo = appViewModel.userInfo.value
        // This is null when no user info is loaded yet, and onResume then falls back to trialSkus.
        planType.set(userInfo?.user?.type)
        val params = arguments
        // With no arguments the toolbar is hidden and the divider shown, and navigateUp2 later
        // does nothing.
        if (params == null) {
            setToolbarVisibility(View.GONE)
            mDatabind.divider.visibility = View.VISIBLE
            setToolbarTitleRes(R.string.home_subscription, false)
        } else {
            setToolbarVisibility(View.VISIBLE)
            mDatabind.divider.visibility = View.GONE
            setToolbarTitleRes(R.string.home_subscription)
            //pay check
            val pay = AppConfig.isPayEnabled()
            // When pay is enabled on an opened page, the purchase goes to the browser and the page
            // closes right away. The list setup below still runs.
            if (pay) {
                val purchasePath = AppSettings.getSysSetting()?.purchasePath
                val userId = AppSettings.getUserId()
                val referrerId = AppSettings.getReferId()
                val url: String
                if (purchasePath.isNullOrEmpty()) {
                    url = ""
                } else {
                    // For example, a purchasePath of "pay/{uid}/{rfid}" with userId "42" and
                    // referrerId "7" gives "pay/42/7".
                    url = purchasePath.replace("{rfid}", referrerId).replace("{uid}", userId)
                    url.logd()
                }
                openBrowser(url)
                navigateUp2()
            }
        }
        val recyclerView = mDatabind.recyclerView
        recyclerView.setup(LinearLayoutManager(context), vipAdapter, false)
    }

    override fun onResume() {
        super.onResume()
        // This is set by the website-pay dialog's confirm, so the notice shows once when the user
        // comes back from the web view.
        if (showDialogOnResume) {
            showDialogOnResume = false
            webSitePayDialog.show()
        }
        payUtils.connectIfNeeded()
        showLoading()
        val instance = payUtils
        val planType = mViewModel.planType.get()
        val listener = BuyListener(this)
        // For example, planType 3 picks subscriptionSkus, while 1, 2, null or any other value
        // picks trialSkus.
        val selected = if (planType == 1 || planType == 2) instance.trialSkus else if (planType == 3) instance.subscriptionSkus else instance.trialSkus
        // Both SKU lists are queried as subscriptions. A client that is not ready answers the
        // listener itself (service disconnected, no details), so the loading always ends.
        instance.billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(selected).setType(BillingClient.SkuType.SUBS).build(), listener)
    }

    override fun initData() {
        // The answer reaches sysSettingState, which createObserver observes.
        settingViewModel.getSysSetting()
    }

    // navigating up only happens when the page was opened with arguments
    override fun navigateUp2() {
        // Both the subscription-success path and the web-pay notice's confirm call this. A
        // fragment shown without arguments therefore stays where it is.
        if (arguments != null) {
            super.navigateUp2()
        }
    }

    val vipAdapter: BuyVipAdapter by lazy {
        BuyVipAdapter(ArrayList())
    }
    val settingViewModel: RequestSysSettingViewModel by viewModels()
    /**
     * This is built on first use because it needs mActivity and string resources. Its single
     * confirm button leaves the page when it can.
     */
    private val webSitePayDialog: NormalDialog by lazy {
        val message = String.format(getString(R.string.dialog_pay_Web_des), getString(R.string.app_name))
        // Mask 0x62 keeps the default title and leaves out the second button.
        NormalDialog(
            mActivity, null,
            message,
            getString(R.string.confirm),
            {
                navigateUp2()
                it.dismiss()
            }, null, null, false, 0x62
        ).apply { setCancelable(false) }
    }
    /**
     * This is true only between the website-pay confirm and the next onResume.
     */
    private var showDialogOnResume = false

    override fun layoutId(): Int = R.layout.fragment_buy

    /**
     * Each call returns a new function object. The success one fills settingModel, which every buy
     * action needs.
     */
    fun settingSuccessHandler(): (SysSettingModel) -> Unit = SettingModelSuccess(this)

    fun settingErrorHandler(): (AppException) -> Unit = SettingModelError(this)

    inner class ProxyClick {
        fun getFragment(): BuyFragment = this@BuyFragment

        fun onBuyClick() {

            // A non-blank powUrl bypasses settings and billing entirely. Every payType branch
            // returns, so openBrowser(powUrl) below is reached only in that case.
            val powUrl = AppSettings.getPowUrl()
            if (powUrl.isBlank()) {
                val selectedItems = vipAdapter.selectedItems

                // Only the first selected item is used.
                val details = (selectedItems.firstOrNull() as SkuDetails?)
                // "1" uses Play billing, "2" shows the website-pay dialog, and "3" or any other
                // value does nothing.
                val payType = settingModel?.payType

                if (payType == null) {
                    return
                } else {
                    when (payType) {
                        "1" -> {
                            // Nothing happens when no item is selected.
                            if (details == null) {
                                return
                            }
                            if (powUrl.isBlank()) {
                                // A client that is not ready makes the click do nothing, and no
                                // loading is shown.
                                if (!payUtils.isReady()) return
                                showLoading()
                                val utils = payUtils
                                val activity: Activity = mActivity
                                val success = { _: SkuDetails ->
                                    dismissLoading()
                                }
                                val error = { _: Int ->
                                    dismissLoading()
                                }
                                if (!utils.isReady()) {
                                    ToastUtils.showShort(appContext.getString(R.string.billing_null_error))
                                    return
                                }
                                // The client starts the Play purchase screen or reports a failure
                                // here; the purchase itself arrives at the purchases-updated listener.
                                val result = utils.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
                                // A response code of 0 is BillingResponseCode.OK. Both outcomes
                                // only end the loading, because the purchase result arrives
                                // elsewhere.
                                if (result.responseCode != 0) error(result.responseCode) else success(details)
                                return
                            }
                        }

                        "2" -> {
                            val dialog: BaseDialog<DialogNormalBinding> = NormalDialog(
                                mActivity, R.string.dialog_title_info, R.string.msg_website_pay, R.string.title_operate_now, {
                                    val model = settingModel
                                    if (model != null) {
                                        // This is set before the web view opens, so the notice
                                        // appears when the fragment resumes afterwards.
                                        showDialogOnResume = true
                                        // When websitePath is null, no web view opens, yet the
                                        // flag stays set and the dialog is still dismissed.
                                        model.websitePath?.let {
                                            openWebViewRes(R.string.web_pay, AppSettings.replaceTemplate(it))
                                        }
                                        it.dismiss()
                                    }
                                },
                                R.string.title_cancel, { it.dismiss() }, false
                            )
                            // The dialog is not shown over an activity that is already finishing.
                            if (!requireActivity().isFinishing) {
                                dialog.show()
                            }
                            return
                        }

                        "3" -> return
                        else -> return
                    }
                }
            }
            openBrowser(powUrl)
        }
    }

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun handleUserResult(fragment: BuyFragment, state: ResultState<User?>) {
            // LiveData hands its latest value to a newly attached observer. That earlier state is
            // dropped so that it does not close the page.
            if (fragment.skipNextResult) {
                fragment.skipNextResult = false
            } else {
                fragment.parseState(state, { user: User? ->
                    "\u8ba2\u9605\u6210\u529f".logd()
                    val value = appViewModel.userInfo.value
                    value?.user = user
                    // The user is changed in place, so the same object is assigned again to make
                    // LiveData notify its observers.
                    appViewModel.userInfo.value = value
                    // On an opened page, a successful subscription closes it. Without arguments,
                    // the page stays.
                    fragment.navigateUp2()
                }, {
                    "AppException payUtil userinfo: $it".logd()
                    // The error code and message are shown together, so the failing request can be
                    // told apart.
                    fragment.showFragmentMessage("userInfo:${it.errCode}-${it.errorMsg}")
                })
            }
        }
    }
}

package com.lm.leapacc.ui.fragment

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.c_2
import com.android.billingclient.api.e_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.i_2
import com.android.billingclient.api.l
import com.android.billingclient.api.n_2
import com.android.billingclient.api.s_2
import com.android.billingclient.api.t_2
import com.android.billingclient.api.v_2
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
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import listeners.BuyListener
import org.json.JSONException
import org.json.JSONObject
import app.ui.helper.AppConfig
import recycler.setup
import app.user.session.AppSettings

/**
 * Subscription screen. It loads system settings, queries SKUs on every resume and starts a
 * purchase according to payType or powUrl.
 */
class BuyFragment : BaseFragment<BuyViewModel, FragmentBuyBinding>() {
    var settingModel: SysSettingModel? = null

    // the first pay state delivered after creation is ignored
    private var skipNextResult = true

    /**
     * Observers use viewLifecycleOwner, so they detach with the view and are re-registered on each
     * view creation.
     */
    override fun createObserver() {
        appViewModel.userInfo.observeInFragment(this, BuyFragmentObserver(this, DEFAULT_MODE))

        // The adapter is created lazily on first access here, and its listener is replaced every
        // time the view is recreated.
        vipAdapter.listener = BuyListener(this)

        //sysSettingViewModel
        settingViewModel.sysSettingState.observe(viewLifecycleOwner, BuyFragmentObserver(this, 1))
        payUtils.payViewModel.payState.observe(viewLifecycleOwner, ObserverDispatcher(this, 2))
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.proxy = ProxyClick()
        val planType = mViewModel.planType
        val userInfo = appViewModel.userInfo.value
        // This is null when no user is loaded, which later selects the trial SKUs.
        planType.set(userInfo?.user?.type)
        val params = arguments
        // Without arguments the page is embedded: the toolbar is hidden, the divider is shown, and
        // navigateUp2 does nothing.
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
            // When payment is enabled, this page hands off to the external purchase URL and
            // closes. navigateUp2 takes effect because arguments is non-null in this branch.
            if (pay) {
                val purchasePath = AppSettings.getSysSetting()?.purchasePath
                val userId = AppSettings.getUserId()
                val referrerId = AppSettings.getReferId()
                val url: String
                if (purchasePath.isNullOrEmpty()) {
                    url = ""
                } else {
                    // Placeholders are substituted in place. For example, "pay?u={uid}&r={rfid}"
                    // with userId "42" and referrerId "7" becomes "pay?u=42&r=7".
                    url = purchasePath.replace("{rfid}", referrerId).replace("{uid}", userId)
                    url.logd()
                }
                open(url)
                navigateUp2()
            }
        }
        val recyclerView = mDatabind.recyclerView
        recyclerView.setup(LinearLayoutManager(context), vipAdapter, false)
    }

    override fun onResume() {
        super.onResume()
        // The flag is set when the website-pay dialog opens the web page. It is cleared before
        // showing, so the confirmation appears once per trip to the web page.
        if (showDialogOnResume) {
            showDialogOnResume = false
            webSitePayDialog.show()
        }
        payUtils.connectIfNeeded()
        showLoading()
        val instance = payUtils
        val planType = mViewModel.planType.get()
        val listener = BuyListener(this)
        // Plan types 1 and 2 use the trial SKUs and 3 uses the subscription SKUs. Any other value,
        // including null when there is no user, falls back to the trial SKUs.
        val selected = if (planType == 1 || planType == 2) instance.trialSkus else if (planType == 3) instance.subscriptionSkus else instance.trialSkus
        // When the billing client is not ready, no SKU query is made on this resume.
        if (instance.isReady()) {
            val subscriptionProductIds = ArrayList(selected)
            // Both SKU lists are queried as subscriptions.
            val itemType = "subs"
            val client = instance.billingClient as c_2
            val billingResult: f_2
            if (!client.a()) {
                billingResult = l.l
            } else if (TextUtils.isEmpty(itemType)) {
                u1.a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.")
                billingResult = l.f
            } else {
                val skuParamsList = ArrayList<n_2>()
                for (skuProductId in subscriptionProductIds) {
                    // An empty product ID throws out of onResume before any query is sent.
                    if (TextUtils.isEmpty(skuProductId)) {
                        throw IllegalArgumentException("SKU must be set.")
                    }
                    skuParamsList.add(n_2(skuProductId))
                }
                // A non-null return leaves the response to the listener passed in. On null, the
                // result from client.d() is reported to the same listener with no details.
                if (client.e(t_2(client, itemType, skuParamsList, listener), 30000L, i_2(listener, 1), client.b()) != null) {
                    return
                }
                billingResult = client.d()
            }
            // Every path that did not return above reports exactly once, with null details.
            listener.onSkuDetailsResponse(billingResult, null)
        }
    }

    override fun initData() {
        settingViewModel.getSysSetting()
    }

    // navigating up only happens when the page was opened with arguments
    override fun navigateUp2() {
        if (arguments != null) {
            super.navigateUp2()
        }
    }

    val vipAdapter: BuyVipAdapter by lazy {
        BuyVipAdapter(ArrayList())
    }
    val settingViewModel: RequestSysSettingViewModel by viewModels()
    /**
     * The dialog cannot be cancelled, so confirming is the only way out, and confirming also
     * navigates up when arguments exist.
     */
    private val webSitePayDialog: NormalDialog by lazy {
        val message = String.format(getString(R.string.dialog_pay_Web_des), getString(R.string.app_name))
        NormalDialog(
            mActivity,
            message = message,
            confirmText = getString(R.string.confirm),
            onConfirm = {
                navigateUp2()
                it.dismiss()
            },
            cancelable = false
        )
    }
    private var showDialogOnResume = false

    override fun layoutId(): Int = R.layout.fragment_buy

    inner class ProxyClick {
        fun onBuyClick() {

            // A non-blank powUrl bypasses settings and billing entirely. Every payType branch
            // returns, so open(powUrl) below is reached only in that case.
            val powUrl = AppSettings.getPowUrl()
            if (powUrl.isBlank()) {
                val selectedItems = vipAdapter.selectedItems

                // Only the first selected item is used, and nothing happens when no item is
                // selected.
                val details = (selectedItems.firstOrNull() as SkuDetails?)
                if (details == null) {
                    return
                }
                // settingModel stays null until the settings request succeeds, so taps before that
                // do nothing.
                val payType = settingModel?.payType

                if (payType == null) {
                    return
                } else {
                    // "1" launches the in-app purchase flow below, "2" offers the website payment
                    // dialog, and every other value ignores the tap.
                    when (payType) {
                        "1" -> {
                            if (powUrl.isBlank()) {
                                // This check returns silently, before loading is shown.
                                if (!payUtils.isReady()) return
                                showLoading()
                                val utils = payUtils
                                val activity: Activity = mActivity
                                // Both callbacks only dismiss the loading indicator.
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
                                val skuDetailsParams = ArrayList<SkuDetails>()
                                skuDetailsParams.add(details)
                                if (skuDetailsParams.isEmpty()) {
                                    throw IllegalArgumentException("SkuDetails must be provided.")
                                }
                                for (index in skuDetailsParams.indices) {
                                    if (skuDetailsParams[index] == null) throw IllegalArgumentException("SKU cannot be null.")
                                }
                                if (skuDetailsParams.size > 1) {
                                    val skuDetails = skuDetailsParams[0]
                                    val s = skuDetails.b()
                                    for (index in skuDetailsParams.indices) {
                                        val skuDetails2 = skuDetailsParams[index]
                                        if (!s.equals("play_pass_subs") && !skuDetails2.b().equals("play_pass_subs")) {
                                            if (!s.equals(skuDetails2.b())) throw IllegalArgumentException("SKUs should have the same type.")
                                        }
                                    }
                                    val s1 = skuDetails.c()
                                    for (index in skuDetailsParams.indices) {
                                        val skuDetails2 = skuDetailsParams[index]
                                        if (!s.equals("play_pass_subs") && !skuDetails2.b().equals("play_pass_subs")) if (!s1.equals(skuDetails2.c())) throw IllegalArgumentException("All SKUs must have the same package name.")
                                    }
                                }

                                val flowParams = e_2()
                                // flowParams.a is true whenever the first SKU has a non-empty c().
                                // That makes the extra-params check below require billingClient.j.
                                flowParams.a = skuDetailsParams[0].c().isNotEmpty()
                                flowParams.b = null
                                flowParams.d = null
                                flowParams.c = null
                                flowParams.e = 0
                                flowParams.f = skuDetailsParams
                                flowParams.g = false
                                val billingClient = utils.billingClient as c_2
                                val result: f_2
                                // whether the result still has to be passed to the billing client
                                var reportResult = true
                                if (billingClient.a()) {
                                    val mSkuDetailsList = ArrayList<SkuDetails>()
                                    mSkuDetailsList.addAll(flowParams.f)
                                    val skuDetails = mSkuDetailsList[0]
                                    val skuType = skuDetails.b()
                                    // The capability checks run in order, and the first one that
                                    // fails decides the result. The launch itself is attempted
                                    // only when all three pass.
                                    if (skuType == "subs" && !billingClient.h) {
                                        u1.a_2.f("BillingClient", "Current client doesn't support subscriptions.")
                                        result = l.n
                                    } else if ((flowParams.g || flowParams.b != null || flowParams.d != null || flowParams.e != 0 || flowParams.a) && !billingClient.j) {
                                        u1.a_2.f("BillingClient", "Current client doesn't support extra params for buy intent.")
                                        result = l.g
                                    } else if (mSkuDetailsList.size > 1 && !billingClient.o) {
                                        u1.a_2.f("BillingClient", "Current client doesn't support multi-item purchases.")
                                        result = l.o
                                    } else {
                                        result = run launch@{
                                            // Each item's toString() is joined with ", ". For
                                            // example, two items A and B give "A, B". The result
                                            // is used only in log messages.
                                            var skuIdsString = ""
                                            for (index in mSkuDetailsList.indices) {
                                                val skuDetailsToken: String =
                                                    mSkuDetailsList[index].toString()
                                                skuIdsString = StringBuilder(skuIdsString.length + skuDetailsToken.length).append(skuIdsString).append(skuDetailsToken).toString()
                                                if (index < mSkuDetailsList.size - 1) {
                                                    skuIdsString = "$skuIdsString, "
                                                }
                                            }
                                            u1.a_2.e("BillingClient", StringBuilder(skuIdsString.length + 41 + skuType.length).append("Constructing buy intent for ").append(skuIdsString).append(", item type: ").append(skuType)
                                                .toString())
                                            val callable: Callable<*>
                                            val handler: Handler
                                            if (billingClient.j) {

                                                val enablePendingPurchases = billingClient.k
                                                val enableOneTimeProducts = billingClient.p
                                                val libraryVersion = billingClient.b
                                                val extraParams = Bundle()
                                                extraParams.putString("playBillingLibraryVersion", libraryVersion)
                                                val prorationMode = flowParams.e
                                                if (prorationMode != 0) extraParams.putInt("prorationMode", prorationMode)
                                                if (!TextUtils.isEmpty(flowParams.b)) extraParams.putString("accountId", flowParams.b)
                                                if (!TextUtils.isEmpty(flowParams.d)) extraParams.putString("obfuscatedProfileId", flowParams.d)
                                                if (flowParams.g) extraParams.putBoolean("vr", true)
                                                if (!TextUtils.isEmpty(null)) extraParams.putStringArrayList("skusToReplace", ArrayList<String?>(listOf<String?>(null)))
                                                if (!TextUtils.isEmpty(flowParams.c)) extraParams.putString("oldSkuPurchaseToken", flowParams.c)
                                                if (!TextUtils.isEmpty(null)) extraParams.putString("oldSkuPurchaseId", null)
                                                if (!TextUtils.isEmpty(null)) extraParams.putString("paymentsPurchaseParams", null)
                                                if (enablePendingPurchases && enableOneTimeProducts) extraParams.putBoolean("enablePendingPurchases", true)
                                                val items = ArrayList<String>()
                                                val skuOfferTokens = ArrayList<String>()
                                                val skuOfferIds = ArrayList<String>()
                                                val skuOfferTypes = ArrayList<Int>()
                                                val skuSerializedDocids = ArrayList<String>()
                                                val skuCount = mSkuDetailsList.size
                                                var hasOfferTokens = false
                                                var hasOfferIds = false
                                                var hasOfferTypes = false
                                                var hasSerializedDocids = false
                                                // Every per-SKU list gets one entry per SKU, even
                                                // when that entry is empty or 0, so the indexes stay
                                                // aligned with mSkuDetailsList. A list is attached
                                                // only when at least one entry is non-empty or
                                                // non-zero.
                                                for (index in 0 until skuCount) {
                                                    val detail: SkuDetails = mSkuDetailsList[index]
                                                    // A skuDetailsToken is collected only when it is
                                                    // non-empty. The "skuDetailsTokens" list is put only
                                                    // if at least one was found.
                                                    if (!detail.b.optString("skuDetailsToken").isEmpty()) {
                                                        items.add(detail.b.optString("skuDetailsToken"))
                                                    }
                                                    var offerToken = ""
                                                    try {
                                                        // detail.a is parsed as JSON only to read the offer
                                                        // token. A parse failure leaves the token as an
                                                        // empty string instead of failing the launch.
                                                        val jsonDetails = JSONObject(detail.a)
                                                        offerToken = jsonDetails.optString("offer_id_token")
                                                    } catch (e: JSONException) {
                                                        // the offer token stays empty
                                                    }
                                                    val skuOfferId2 = detail.b.optString("offer_id")
                                                    val skuOfferType2 = detail.b.optInt("offer_type")
                                                    val skuSerializedDocid2 = detail.b.optString("serializedDocid")
                                                    skuOfferTokens.add(offerToken)
                                                    hasOfferTokens = hasOfferTokens or !TextUtils.isEmpty(offerToken)
                                                    skuOfferIds.add(skuOfferId2)
                                                    hasOfferIds = hasOfferIds or !TextUtils.isEmpty(skuOfferId2)
                                                    skuOfferTypes.add(skuOfferType2)
                                                    hasOfferTypes = hasOfferTypes or (skuOfferType2 != 0)
                                                    hasSerializedDocids = hasSerializedDocids or !TextUtils.isEmpty(skuSerializedDocid2)
                                                    skuSerializedDocids.add(skuSerializedDocid2)
                                                }
                                                if (!items.isEmpty()) {
                                                    extraParams.putStringArrayList("skuDetailsTokens", items)
                                                }
                                                // When any offer token is present but
                                                // billingClient.m is false, the launch stops here
                                                // with l.h before any intent is requested.
                                                if (hasOfferTokens) {
                                                    if (!billingClient.m) {
                                                        return@launch l.h
                                                    }
                                                    extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuOfferTokens)
                                                }
                                                if (hasOfferIds) {
                                                    extraParams.putStringArrayList("SKU_OFFER_ID_LIST", skuOfferIds)
                                                }
                                                if (hasOfferTypes) {
                                                    extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", skuOfferTypes)
                                                }
                                                if (hasSerializedDocids) {
                                                    extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", skuSerializedDocids)
                                                }

                                                // This flag is used only in the launch-mode choice
                                                // below.
                                                val hasSkuPackageName: Boolean
                                                if (!TextUtils.isEmpty(skuDetails.c())) {
                                                    extraParams.putString("skuPackageName", skuDetails.c())
                                                    hasSkuPackageName = true
                                                } else {
                                                    hasSkuPackageName = false
                                                }
                                                if (!TextUtils.isEmpty(null)) extraParams.putString("accountName", null)
                                                // The first SKU goes to v_2 as skuDetails, and only
                                                // the rest are listed here. For example, three SKUs
                                                // give two entries in each of the two lists.
                                                if (mSkuDetailsList.size > 1) {
                                                    val additionalSkuIds = ArrayList<String>(mSkuDetailsList.size - 1)
                                                    val additionalSkuTypes = ArrayList<String>(mSkuDetailsList.size - 1)
                                                    for (index in 1 until mSkuDetailsList.size) {
                                                        additionalSkuIds.add(mSkuDetailsList[index].a())
                                                        additionalSkuTypes.add(mSkuDetailsList[index].b())
                                                    }
                                                    extraParams.putStringArrayList("additionalSkus", additionalSkuIds)
                                                    extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                                }
                                                // The proxy package comes from the host activity's
                                                // intent extra. If that package is not installed,
                                                // "package not found" is recorded instead of
                                                // aborting.
                                                if (!TextUtils.isEmpty(activity.intent.getStringExtra("PROXY_PACKAGE"))) {
                                                    val proxyPackageName = activity.intent.getStringExtra("PROXY_PACKAGE")
                                                    extraParams.putString("proxyPackage", proxyPackageName)
                                                    try {
                                                        extraParams.putString("proxyPackageVersion", billingClient.e.packageManager.getPackageInfo(proxyPackageName!!, 0).versionName)
                                                    } catch (e: PackageManager.NameNotFoundException) {
                                                        extraParams.putString("proxyPackageVersion", "package not found")
                                                    }
                                                }
                                                // Precedence: billingClient.n together with a
                                                // package name wins, then pending purchases, then
                                                // flowParams.g.
                                                val launchMode: Int
                                                if (billingClient.n && hasSkuPackageName) {
                                                    launchMode = 15
                                                } else if (enablePendingPurchases) {
                                                    launchMode = 9
                                                } else {
                                                    launchMode = if (flowParams.g) 7 else 6
                                                }
                                                callable = v_2(billingClient, launchMode, skuDetails, skuType, flowParams, extraParams)
                                                handler = billingClient.c

                                            } else {
                                                callable = s_2(billingClient, skuDetails, skuType)
                                                handler = billingClient.c

                                            }
                                            // The buy-intent bundle is awaited for at most 5000
                                            // ms. Timeout and cancellation both give l.m, and any
                                            // other exception gives l.l.
                                            val future = billingClient.e(callable, 5000L, null as Runnable?, handler)
                                            try {
                                                val buyIntentBundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                                                val responseCode = u1.a_2.a(buyIntentBundle, "BillingClient")
                                                u1.a_2.d(buyIntentBundle, "BillingClient")
                                                // A non-zero response code is wrapped in a new f_2,
                                                // passed to billingClient.c here, and then returned.
                                                // error() then receives that same code.
                                                if (responseCode != 0) {
                                                    u1.a_2.f(
                                                        "BillingClient",
                                                        StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString()
                                                    )
                                                    val failure = f_2()
                                                    failure.a = responseCode
                                                    billingClient.c(failure)
                                                    // The failure has already been passed to
                                                    // billingClient.c above, so it must not be passed
                                                    // again after the run block.
                                                    reportResult = false
                                                    return@launch failure
                                                }
                                                val proxyBillingActivity = Intent(activity, ProxyBillingActivity::class.java)
                                                // A null bundle with response code 0 makes this
                                                // throw a NullPointerException, which the generic
                                                // catch below turns into l.l.
                                                proxyBillingActivity.putExtra("BUY_INTENT", buyIntentBundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                                                activity.startActivity(proxyBillingActivity)
                                            } catch (e: TimeoutException) {
                                                u1.a_2.f(
                                                    "BillingClient",
                                                    StringBuilder(skuIdsString.length + 68).append("Time out while launching billing flow: ; for sku: ").append(skuIdsString)
                                                        .append("; try to reconnect").toString()
                                                )
                                                return@launch l.m
                                            } catch (e: CancellationException) {
                                                u1.a_2.f(
                                                    "BillingClient",
                                                    StringBuilder(skuIdsString.length + 68).append("Time out while launching billing flow: ; for sku: ").append(skuIdsString)
                                                        .append("; try to reconnect").toString()
                                                )
                                                return@launch l.m
                                            } catch (e: Exception) {
                                                u1.a_2.f(
                                                    "BillingClient",
                                                    StringBuilder(skuIdsString.length + 69).append("Exception while launching billing flow: ; for sku: ").append(skuIdsString)
                                                        .append("; try to reconnect").toString()
                                                )
                                                return@launch l.l
                                            }
                                            // Once the purchase screen has been started, the
                                            // result is not passed to billingClient.c.
                                            reportResult = false
                                            l.k
                                        }
                                    }
                                } else {
                                    result = l.l
                                }
                                // Only results from the early capability checks, the caught
                                // exceptions and the not-ready branch reach billingClient.c here.
                                if (reportResult) billingClient.c(result)
                                // A non-zero result code goes to error(), otherwise
                                // success(details) runs. Either way, only the loading indicator is
                                // affected.
                                if (result.a != 0) error(result.a) else success(details)
                                return
                            }
                        }

                        "2" -> {
                            val dialog: BaseDialog<DialogNormalBinding> = NormalDialog(
                                mActivity, R.string.dialog_title_info, R.string.msg_website_pay, R.string.title_operate_now, {
                                    val model = settingModel
                                    if (model != null) {
                                        // The flag is set before the web page opens, so onResume
                                        // shows the confirmation when the user comes back. If
                                        // settingModel is null, the dialog stays open.
                                        showDialogOnResume = true
                                        model.websitePath?.let {
                                            openWebViewRes(R.string.web_pay, AppSettings.replaceTemplate(it))
                                        }
                                        it.dismiss()
                                    }
                                },
                                R.string.title_cancel, { it.dismiss() }, false
                            )
                            // The dialog is not shown while the host activity is finishing.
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
            // Reached only when powUrl is non-blank.
            open(powUrl)
        }
    }

    companion object {
        private const val DEFAULT_MODE = 0

        @JvmStatic
        fun handlePayState(fragment: BuyFragment, state: ResultState<User>) {
            // LiveData hands its latest value to a newly attached observer. The first state this
            // fragment instance sees is dropped so that an earlier result does not close the page.
            // The flag is never set back to true.
            if (fragment.skipNextResult) {
                fragment.skipNextResult = false
            } else {
                fragment.parseState(state, { user: User ->
                    "\u8ba2\u9605\u6210\u529f".logd()
                    val value = appViewModel.userInfo.value
                    // Reassigning the same object notifies userInfo observers again. When no value
                    // is present, null is simply set again.
                    value?.user = user
                    appViewModel.userInfo.value = value
                    // This navigation happens only when the page was opened with arguments.
                    fragment.navigateUp2()
                }, {
                    "AppException payUtil userinfo: $it".logd()
                    fragment.showFragmentMessage(androidx.appcompat.widget.a_2.a(it, androidx.activity.a_2.d("userInfo:"), '-'))
                })
            }
        }
    }
}

package com.lm.leapacc.pay

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.blankj.utilcode.util.ToastUtils
import com.dorrafen.jetpackmvvm.base.appContext
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.lm.leapacc.R
import com.lm.leapacc.app.getAppViewModel
import com.lm.leapacc.app.ext.appScope
import com.lm.leapacc.app.util.GsonUtil
import com.lm.leapacc.data.model.bean.PurchaseResult
import com.lm.leapacc.viewmodel.request.RqPayViewModel

import app.ui.helper.AppConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayUtils {

    private var billingListener: PurchasesUpdatedListener? = null
    val allSkus = listOf(
        "com.lm.leapacc.monthly",
        "com.lm.leapacc.yearly",
        "com.lm.leapacc.monthlytrial",
        "com.lm.leapacc.yearlytrial"
    )

    //正式订阅消息
    val subscriptionSkus = listOf(
        "com.lm.leapacc.monthly",
        "com.lm.leapacc.yearly"
    )

    //试用订阅消息
    val trialSkus = listOf(
        "com.lm.leapacc.monthlytrial",
        "com.lm.leapacc.yearlytrial"
    )

    private val payViewModel = RqPayViewModel()

    //Google pay enabled 是否打开支付功能
    private var payEnabled = false

    private var billingClient: BillingClient

    private var maxConnectRetries = 0

    fun isReady(): Boolean {
        return billingClient.connectionState == BillingClient.ConnectionState.CONNECTED
    }

    private var connectRetryCount = 0

    init {
        val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
            //支付结果监听
            postMsgToService(billingResult, purchases)
        }
        // With pay disabled, the client is still built but connectIfNeeded never connects it.
        payEnabled = AppConfig.isPayEnabled()
        billingClient =
            BillingClient.newBuilder(appContext).setListener(
                purchasesUpdatedListener
            ).enablePendingPurchases().build()
        maxConnectRetries = 10
    }


    suspend fun checkPurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Acknowledgement is sent only for purchased, not yet acknowledged items; pending
            // purchases are left until they complete.
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                withContext(Dispatchers.IO){
                    // The acknowledge result is not checked, so this returns before the outcome is
                    // known.
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) {
                        billingResult -> billingResult
                    }
                }
            }
        }
    }


    private fun connect() {
        // Once the count passes maxConnectRetries the counter resets and this call gives up, so a
        // later connectIfNeeded starts a fresh round of up to 11 attempts.
        if (connectRetryCount > maxConnectRetries) {
            connectRetryCount = 0
            return
        }
        connectRetryCount++
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Response code 0 is BillingResponseCode.OK; any other code schedules another
                // attempt after 5 seconds.
                if (billingResult.responseCode == 0) {
                    logd("billingClient 连接成功")
                } else {
                    logd("billingClient 连接失败")
                    appScope(this).launch {
                        delay(5000)
                        connect()
                    }
                }
            }

            // A dropped connection is retried with the same 5-second delay and shares the retry
            // counter with failed setups.
            override fun onBillingServiceDisconnected() {
                logd("连接断开")
                appScope(this).launch {
                    delay(5000)
                    connect()
                }
            }
        })
    }

    private fun postMsgToService(billingResult: BillingResult, list: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        // Only OK results with at least one purchase are forwarded; cancelled or failed flows are
        // ignored here.
        if (responseCode == 0) {
            if (!list.isNullOrEmpty()) {
                val purchaseList = arrayListOf<PurchaseResult>()
                for (p in list!!) {
                    val originalJson = p.originalJson
                    val fromJson = GsonUtil.instance.gson.fromJson(
                        originalJson,
                        PurchaseResult::class.java
                    )
                    // Every parsed purchase is tagged with the app name before the list goes to
                    // the server.
                    fromJson.appName = appContext.getString(R.string.app_name)
                    purchaseList.add(fromJson)
                }
                //Send to server
                getAppViewModel().loading.value = true
                // On success the user is refreshed and only then are purchases acknowledged, so
                // acknowledgement follows server sync.
                payViewModel.postAndroidSubscription(purchaseList, {
                    getAppViewModel().loading.value = false
                    getPayUtils().payViewModel.updateUser()
                    appScope(this).launch {
                        getPayUtils().checkPurchase(list)
                    }
                }, {
                    getAppViewModel().loading.value = false
                    ToastUtils.showShort(R.string.pay_success_sync_fail)
                    // A failed sync resends the same list immediately, with no delay and no limit
                    // on attempts.
                    postMsgToService(billingResult, list)
                })

            }
        }
    }

    fun connectIfNeeded() {
        if (!payEnabled) return
        if (isReady()) return
        // A connection already in progress is left alone so that startConnection is not called
        // twice.
        val isInit = billingClient.connectionState == BillingClient.ConnectionState.CONNECTING
        if (isInit) return
        connect()
    }

    suspend fun checkPurchase(list: List<Purchase>?) {
        if (!list.isNullOrEmpty()) {
            for (p in list!!) {
                checkPurchase(p)
            }
        }
    }
}

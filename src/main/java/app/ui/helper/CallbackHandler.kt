/*
 * Implements several unrelated callback interfaces in one object, and each callback casts target
 * to the type it needs. load needs a Context, accept needs a WelcomeActivity or
 * PerAppProxyFragment depending on kind, purchase updates need a GuidePageFragment, and child
 * clicks need a UserOtherDevicesFragment. A target of another class makes that call throw
 * ClassCastException. Only accept reads kind.
 */
package app.ui.helper

import android.Manifest
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.View
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrafen.jetpackmvvm.ext.util.logd
import com.lm.leapacc.data.model.localbean.AppInfo
import com.lm.leapacc.pay.getPayHelper
import com.lm.leapacc.ui.activity.WelcomeActivity
import com.lm.leapacc.ui.fragment.GuidePageFragment
import com.lm.leapacc.ui.fragment.member.PerAppProxyFragment
import com.lm.leapacc.ui.fragment.member.UserOtherDevicesFragment
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import func.ConsumerAction
import io.reactivex.rxjava3.functions.Consumer
import source.AppListCallback
import source.AppListLoader

/**
 * 按 kind 分发的各类回调（应用列表加载、权限结果、支付结果、列表子项点击）
 */
class CallbackHandler(val target: Any, val kind: Int) :
    AppListLoader,
    OnItemChildClickListener,
    PurchasesUpdatedListener,
    ConsumerAction<Any>,
    Consumer<Any>{
    override fun load(callback: AppListCallback) {
        val context = target as Context
        val pm = context.packageManager
        // GET_PERMISSIONS fills requestedPermissions. Without it the array would be null for every
        // package, and the filter below would keep them all.
        val packageInfoList = pm.getInstalledPackages(
            PackageManager.GET_PERMISSIONS
        )
        val appInfoList = mutableListOf<AppInfo>()

        for (packageInfo in packageInfoList) {
            // 保留申请了网络权限的应用，未声明任何权限的应用和 android 系统包也保留
            if (packageInfo.requestedPermissions?.contains(Manifest.permission.INTERNET) == true || (packageInfo.requestedPermissions == null || packageInfo.packageName == "android")) {
                // The !! throws if a kept package has no applicationInfo.
                val appInfo = packageInfo.applicationInfo!!
                val appName = appInfo.loadLabel(pm).toString()
                val icon = appInfo.loadIcon(pm)
                val isSystem =
                    (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) > 0
                val packageName = packageInfo.packageName
                appInfoList.add(
                    AppInfo(
                        appName,
                        packageName,
                        icon,
                        isSystem,
                        0
                    )
                )
            }
        }

        // The scan runs on the calling thread. The callback receives one list, which is empty if
        // no package passes the filter.
        callback.onLoaded(appInfoList)
    }

    override fun accept(t: Any) {
        when (kind) {
            // Every kind other than 1 is treated as the per-app list result, so t must then be a
            // List<AppInfo>.
            1 -> {
                (target as WelcomeActivity).checkLoginState()
            }
            else -> {
                (target as PerAppProxyFragment).run {
                    dismissLoading()
                    adapter.setList(t as List<AppInfo>)
                }
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, list: MutableList<Purchase>?) {
        val target = target as GuidePageFragment
        // 0 is the Play Billing OK response code. Every other code, user cancellation included,
        // takes the failure branch.
        if (result.responseCode == 0) {
            "支付成功".logd()
            getPayHelper().handlePurchases(result, list)
        } else {
            target.registerLoginViewModel.updateUserStatus(3)
            "支付失败".logd()
        }
    }

    /**
     * Forwards the click to the listener already set on that fragment's adapter. If none is set,
     * the click is dropped.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (target as UserOtherDevicesFragment).adapter.getOnItemChildClickListener()?.onItemChildClick(adapter, view, position)
    }

}

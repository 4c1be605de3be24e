package com.lm.leapacc.ui.fragment.member

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.lm.leapacc.R
import com.lm.leapacc.app.base.BaseFragment
import com.lm.leapacc.data.model.localbean.AppInfo
import com.lm.leapacc.databinding.FragmentPerAppProxyBinding
import com.lm.leapacc.ui.adapter.PerAppProxyAdapter
import com.tencent.mmkv.MMKV
import app.ui.helper.CallbackHandler
import app.ui.listener.ItemSelectHandler
import recycler.setup
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 这段代码是一个 Android 应用程序的 Fragment 类，它用于处理应用程序代理设置。
 * 获取已代理的应用程序列表：通过 MMKV 库获取已代理的应用程序列表，并将其存储在一个集合中（pkgSet）。
 * 显示应用程序列表：将应用程序信息列表设置为 RecyclerView 的适配器数据，并隐藏加载状态。
 * 保存代理列表：当 Fragment 暂停时，保存已代理的应用程序列表到 MMKV 中。
 * 总体来说，这段代码的主要功能是显示安装在设备上的应用程序列表，并允许用户选择要代理的应用程序。
 */
class PerAppProxyFragment:BaseFragment<BaseViewModel, FragmentPerAppProxyBinding>() {

    /**
     * The adapter is created lazily, so createObserver and initView share one instance whichever
     * runs first.
     */
    val adapter: PerAppProxyAdapter by lazy {
        PerAppProxyAdapter(mutableListOf())
    }
    private var appsLoad: Disposable? = null

    override fun layoutId(): Int {
        return R.layout.fragment_per_app_proxy
    }

    override fun createObserver() {
        // 点击列表项时切换该应用的代理选中状态
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as AppInfo
            // Only the in-memory selection changes here; the set is written to storage in onPause.
            this.adapter.selectItem(item)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitleRes(R.string.proxy_per_app)
        mDatabind.recyclerView.setup(LinearLayoutManager(context), adapter, false)

        showLoading()
        //通过 MMKV 存储库获取之前已代理的应用程序列表
        val pref = MMKV.mmkvWithID("leap_vpn")
        val defaultSet = mutableSetOf<String>()
// 创建一个名为 pkgSet 的 MutableSet<String>，用于存储当前已代理的应用程序的包名。
        val pkgSet = LinkedHashSet(pref.getStringSet("pref_per_app_proxy_set", defaultSet) ?: defaultSet)

        // 通过异步方式获取应用程序信息列表，并根据 pkgSet 更新显示状态。
        val ctx = mActivity
        // The installed-app query is slow and runs on the io scheduler; the subscription is
        // disposed with the view, so it never reaches a view that is gone.
        appsLoad = Observable.unsafeCreate<List<AppInfo>> { observer ->
            CallbackHandler(ctx, 0).load { apps ->
                observer.onNext(apps)
                observer.onComplete()
            }
        }.subscribeOn(Schedulers.io())
            .map { apps ->
                // Sorted by name, the saved apps (or a default set) selected and listed first.
                ItemSelectHandler(pkgSet, this).apply(apps.filter { app ->
                    app.packageName != ctx.packageName
                }) as List<AppInfo>
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackHandler(this, 0))
    }

    override fun onDestroyView() {
        appsLoad?.dispose()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Before the app list has loaded there is no selection yet, and the stored set stays.
        if (adapter.data.isEmpty()) return
        // The whole selection replaces the stored set each time; a null selection stores an empty
        // set.
        val pkgSet = (adapter.selectedItems?.map { it.packageName } ?: emptyList()).toSet()
        MMKV.mmkvWithID("leap_vpn").putStringSet("pref_per_app_proxy_set", pkgSet)
    }
}

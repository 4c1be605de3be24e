/*
 * Lists virtual proxy locations and lets the user pick one, checking the subscription first.
 * Locations come from a sorted list cached in MMKV; when that is missing or empty they come from
 * the hosts request or from the speed test result. Every source goes through fillEmptyHosts before
 * it reaches the adapter. A click reads the cached user's expiry and refreshes the user if it
 * looks expired. It then either shows a subscription dialog or saves the location, publishes it on
 * appViewModel, raises the login event and navigates up.
 */
package com.lm.leapacc.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrafen.jetpackmvvm.base.dialog.BaseDialog
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.ext.util.toJson
import com.lm.leapacc.R
import com.lm.leapacc.app.appViewModel
import com.lm.leapacc.app.base.BaseFragment
import com.lm.leapacc.app.eventViewModel
import com.lm.leapacc.app.ext.showErrorMessage
import com.lm.leapacc.app.util.GsonUtil
import com.lm.leapacc.data.model.bean.LocationModel
import com.lm.leapacc.data.model.bean.UserInfoModel
import com.lm.leapacc.data.model.localbean.TestSpeedResult
import com.lm.leapacc.databinding.DialogSubscriptionExpiresBinding
import com.lm.leapacc.databinding.FragmentChooseProxyBinding
import com.lm.leapacc.ui.adapter.ChooseProxyAdapter
import com.lm.leapacc.viewmodel.request.RqHostsVideModel
import com.lm.leapacc.viewmodel.request.RqRegisterLoginViewModel
import com.lm.leapacc.viewmodel.state.ChooseProxyViewModel
import com.tencent.mmkv.MMKV
import dialogs.SubscriptionExpiresDialog
import listeners.ChooseProxyCallback
import recycler.setup
import app.user.session.AppSettings

class ChooseProxyFragment : BaseFragment<ChooseProxyViewModel, FragmentChooseProxyBinding>() {

    private val hostsViewModel: RqHostsVideModel by viewModels()
    private val registerLoginViewModel:RqRegisterLoginViewModel by viewModels()

    /**
     * The adapter starts empty, and each list source replaces its whole contents through setList.
     */
    private val adapter: ChooseProxyAdapter by lazy { ChooseProxyAdapter(arrayListOf()) }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setVm(mViewModel)

        //初始化标题栏
        setupToolbar(getString(R.string.virtual_locations),true)

        mDatabind.recyclerView.setup(LinearLayoutManager(mActivity), adapter, false)
    }

    private fun selectLocation(item: LocationModel) {
        // A non-trial location needs a paid user. Otherwise the subscription dialog opens the
        // purchase URL in a browser on confirm, but only when that URL is not blank, and no
        // location is selected.
        if (!item.trial && !AppSettings.isPaidUser()) {
            val dialog: BaseDialog<DialogSubscriptionExpiresBinding> = object : SubscriptionExpiresDialog(mActivity) {
                override fun onConfirm(dialog: SubscriptionExpiresDialog) {
                    val buyUrl = AppSettings.getPowUrl()
                    if (buyUrl.isNotBlank()) {
                        this@ChooseProxyFragment.openUrlInBrowser(buyUrl)
                    }
                }
            }
            if (!requireActivity().isFinishing) {
                dialog.show()
            }
            return
        }
        val location = item.ip
        // A location without an ip cannot be used, so a toast is shown and nothing is saved.
        if (location.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.unlink_vpn_notice)
            return
        }
        // The choice is saved as JSON in the "leap_vpn" store so it is kept across launches. The
        // in-memory value and the login event are set after that, and navigation comes last.
        MMKV.mmkvWithID("leap_vpn").encode("key_use_locationmodel", item.toJson())
        appViewModel.currentLocation.value = item
        eventViewModel.loginLiveData.value = true
        navigateUp2()
    }

    /**
     * Reads from the same "leap_vpn" store. A missing or empty string gives null.
     */
    private fun getUserInfo(): UserInfoModel? {
        return MMKV.mmkvWithID("leap_vpn").decodeString("user")
            ?.takeIf { it.isNotEmpty() }
            ?.let { GsonUtil.fromJson(it, UserInfoModel::class.java) }
    }

    override fun initData() {
        val list = MMKV
            .mmkvWithID("leap_vpn")
            .decodeString("key_location_list_sort")
            ?.takeIf { it.isNotEmpty() }
            ?.let { data ->
                GsonUtil.instance.fromJson(data, TestSpeedResult::class.java)
            }
        // An empty cached list counts as missing, so the request runs and the
        // virtualLocationsResult observer fills the adapter later.
        if (list == null || list.locations.isEmpty() ) {
            hostsViewModel.getVirtualLocationsCompletion()
        } else {
            adapter.setList(fillEmptyHosts(list.locations))
        }

    }

    override fun createObserver() {
        addLoadingObserve(hostsViewModel)
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val item = this.adapter.data[position]
            var userInfoModel: UserInfoModel? = getUserInfo()
            // expiredAt is compared with currentTimeMillis, so it is treated as epoch
            // milliseconds. Missing user info gives 0, which always counts as expired and forces a
            // refresh.
            val expiredAt = userInfoModel?.user?.expiredAt ?: 0
            if (expiredAt <= System.currentTimeMillis()) {//to updateUser user info
                registerLoginViewModel.updateUser(null, {
                    appViewModel.updateUser(it)
                    // The cached user is read again before the second check. If it still has not
                    // expired, the location is selected. Otherwise the callback dialog is shown
                    // instead.
                    userInfoModel = getUserInfo()
                    if(userInfoModel?.user?.expiredAt ?: 0 <= System.currentTimeMillis()) {
                        val dialog: BaseDialog<DialogSubscriptionExpiresBinding> =
                            ChooseProxyCallback(this@ChooseProxyFragment, mActivity)
                        if (!requireActivity().isFinishing) {
                            dialog.show()
                        }
                    } else {
                        selectLocation(item)
                    }
                }, {
                    showErrorMessage("updateUser:${it.errCode}-${it.errorMsg}")
                })
            } else {
                selectLocation(item)
            }
        }
        appViewModel.testSpeedResult.observeInFragment(this) {
            // The speed test result only fills an adapter that is still empty. It never overwrites
            // a list that was already loaded from the cache or the request.
            if (adapter.data.isEmpty()) {
                adapter.setList(fillEmptyHosts(it.locations))
            }
        }
        hostsViewModel.virtualLocationsResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { listModel ->
                val locations = mutableListOf<LocationModel>()
                val data = listModel.categories
                // Locations from all categories are joined in category order into a single list.
                for (cat in data) {
                    val list = cat.locations
                    locations += list
                }
                this.adapter.setList(fillEmptyHosts(locations))
            }, {
                showErrorMessage("vlcs:${it.errCode}-${it.errorMsg}")
            })
        }
    }

    // Gives the first three locations without an ip the host of the first "hk-" location with order above 2
    private fun fillEmptyHosts(locations : MutableList<LocationModel>): MutableList<LocationModel> {
        // For example, take [A ip empty, B ip set, C ip null, D order 3 host "hk-1"]. A and C get
        // D's host, ip and flag, and B is left as it was. An entry at index 3 or later is never
        // filled. If no donor is found, nothing changes.
        val donor = locations.find { l -> l.order > 2 && l.host.startsWith("hk-") }
        if(donor != null) {
            // Only the first three entries, however short the list.
            for (index in 0 until minOf(3, locations.size)) {
                val ip = locations[index].ip
                if(ip.isNullOrEmpty()) {
                    // The items are changed in place, so every other holder of the same
                    // LocationModel objects also sees the new values.
                    locations[index].host = donor.host
                    locations[index].ip = donor.ip
                    locations[index].flag = donor.flag
                }
            }
        }
        // The same list that was passed in is returned, not a copy.
        return locations
    }

    override fun layoutId(): Int = R.layout.fragment_choose_proxy

}

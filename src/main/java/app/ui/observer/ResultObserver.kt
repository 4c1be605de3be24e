/*
 * Routes LiveData updates to screens, with kind choosing how target and value are cast and which
 * page method receives them. The branches cover loading state, click dispatch, bar colouring, user
 * and registration results, and location details for the statistics page. A kind with no branch,
 * such as 4 or 7, is ignored. Casting a target or value that is not of the expected class throws
 * ClassCastException.
 */
package app.ui.observer

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.app.base.BaseActivity
import com.lm.leapacc.app.ext.getCountryFlagUri
import app.ui.helper.StatusBarUtils
import com.lm.leapacc.data.bindadapter.CustomBindAdapter
import com.lm.leapacc.data.model.bean.LocationModel
import com.lm.leapacc.data.model.bean.User
import com.lm.leapacc.data.model.localbean.TestSpeedResult
import com.lm.leapacc.ui.activity.MainActivity
import com.lm.leapacc.ui.activity.WelcomeActivity
import com.lm.leapacc.ui.fragment.ChooseProxyFragment
import com.lm.leapacc.ui.fragment.CreateAccountFragment
import com.lm.leapacc.ui.fragment.GroupAdminFragment
import com.lm.leapacc.ui.fragment.MeFragment
import com.lm.leapacc.ui.fragment.RedeemPromoCodeFragment
import com.lm.leapacc.ui.fragment.StatisticsFragment
import com.lm.leapacc.ui.fragment.member.SettingsFragment
import java.util.Locale

/**
 * 按 kind 分发到各页面的 LiveData 观察者
 */
class ResultObserver(val target: Any, val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val activity = target as BaseActivity<*, *>
                // value must be a non-null Boolean: true shows the loading indicator and false
                // hides it.
                if (value as Boolean) {
                    activity.showLoading()
                } else {
                    activity.dismissLoading()
                }
            }
            1 -> CustomBindAdapter.dispatchClick(
                target as View.OnClickListener,
                value as View
            )
            2 -> {
                val activity = target as MainActivity
                val color = value as Int
                // The action bar is skipped when the activity has none, but the status bar is
                // coloured either way.
                activity.supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
                StatusBarUtils.setStatusBarColor(activity, color, 0)
            }
            3 -> WelcomeActivity.handleUserInfoState(target as WelcomeActivity, value as ResultState<User>)
            5 -> (target as CreateAccountFragment).onRegisterResult(value as ResultState<*>)
            6 -> (target as GroupAdminFragment).onUserResult(value as ResultState<User>)
            8 -> RedeemPromoCodeFragment.onUserUpdateState(
                target as RedeemPromoCodeFragment,
                value as ResultState<User>
            )
            9 -> {
                val fragment = target as StatisticsFragment
                val model = value as LocationModel
                // All four fields are written to the fragment's view model rather than to views
                // directly.
                val viewModel = fragment.mViewModel
                // A missing delay is shown as 0 rather than left unset.
                // The page shows them from txBytes (latency), configUri (flag) and ipAddress (name).
                viewModel.txBytes.set(model.l_time_delay ?: 0L)
                viewModel.configUri.set(fragment.getCountryFlagUri(model.flag))
                // 中文环境下有中文分类名时显示中文名称，否则显示英文名称
                viewModel.ipAddress.set(
                    if (Locale.getDefault().country == "CN" && !model.categoryNameCn.isNullOrEmpty()) {
                        // For example, categoryNameCn "A" with locationNameCn "B" shows "A-B". An
                        // empty locationNameCn shows "A" alone.
                        if (model.locationNameCn.isNullOrEmpty()) {
                            model.categoryNameCn
                        } else {
                            "${model.categoryNameCn}-${model.locationNameCn}"
                        }
                    } else {
                        // The English branch is also taken for a Chinese locale whose Chinese
                        // category name is empty; without a category name the location name shows
                        // alone.
                        if (model.locationName.isNullOrEmpty()) {
                            // The category name is shown alone here even when it is itself null or
                            // empty.
                            model.categoryName
                        } else if (model.categoryName.isNullOrEmpty()) {
                            model.locationName
                        } else {
                            "${model.categoryName}-${model.locationName}"
                        }
                    }
                )
                // The raw ip field goes to serverIp, separate from the display name stored in
                // ipAddress.
                viewModel.serverIp.set(model.ip)
            }
        }
    }
}

/*
 * Routes LiveData updates for the buy screen by kind: kind 0 takes user info and resets the plan
 * list, and every other kind hands a settings result to the state parser.
 */
package com.lm.leapacc.ui.fragment

import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.data.model.bean.SysSettingModel
import com.lm.leapacc.data.model.bean.UserInfoModel

class BuyFragmentObserver(private val fragment: BuyFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // A null model or a null user leaves the screen untouched.
                val userInfo = t as UserInfoModel?
                if (userInfo != null) {
                    val user = userInfo.user
                    if (user != null) {
                        fragment.mViewModel.planType.set(user.type)
                        // The list is cleared before the selection, so no selected item is left
                        // pointing at a shown row.
                        fragment.vipAdapter.data.clear()
                        fragment.vipAdapter.notifyDataSetChanged()
                        fragment.vipAdapter.selectedItems.clear()
                    }
                }
            }
            else -> {
                // Every kind other than 0 is cast unchecked, so it must be registered only on a
                // LiveData of settings results.
                val state = t as ResultState<SysSettingModel>
                fragment.parseState(state, fragment.settingSuccessHandler(), fragment.settingErrorHandler())
            }
        }
    }
}

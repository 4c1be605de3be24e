/*
 * Feeds LiveData values into SettingsFragment by the mode fixed at construction: mode 0 expects a
 * UserInfoModel, and every other mode expects a ResultState<Boolean> that parseState routes to the
 * group-admin handlers.
 */
package com.lm.leapacc.ui.fragment.member

import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState
import com.lm.leapacc.data.model.bean.UserInfoModel

class SettingsObserver(
    private val fragment: SettingsFragment,
    private val mode: Int,
) : Observer<Any> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                (value as UserInfoModel).let { model ->
                    fragment.mViewModel.run {
                        // When the model has no user, both setters receive null.
                        modeIndex.set(model.user?.type)
                        serverAddress.set(model.user?.groupEmail)
                    }
                }
            }
            else -> {
                fragment.parseState(
                    value as ResultState<Boolean>,
                    GroupAdminSuccessHandler(fragment),
                    GroupAdminErrorHandler(fragment)
                )
            }
        }
    }
}

/*
 * Reports a failed settings request to the user with its code and message, and the positive action
 * requests the settings again.
 */
package com.lm.leapacc.ui.fragment

import com.dorrafen.jetpackmvvm.network.AppException
import com.lm.leapacc.app.ext.showFragmentMessage

internal class SettingModelError(private val fragment: BuyFragment) : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        fragment.showFragmentMessage(
            "settingModel:${error.errCode}-${error.errorMsg}",
            positiveAction = { fragment.settingViewModel.getSysSetting() }
        )
    }
}

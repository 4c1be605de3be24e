package com.lm.leapacc.ui.fragment

import com.dorrafen.jetpackmvvm.network.AppException
import com.lm.leapacc.app.ext.showFragmentMessage

/**
 * Shows the failure labelled "settingModel:". Retry reissues the same settings request without
 * resetting any fragment state.
 */
internal class SettingModelError(private val fragment: BuyFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        fragment.showFragmentMessage(
            androidx.appcompat.widget.a_2.a(it, androidx.activity.a_2.d("settingModel:"), '-'),
            onRetryClick = { fragment.settingViewModel.getSysSetting() }
        )
    }
}

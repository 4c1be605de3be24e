/*
 * Stores loaded settings on the fragment, which enables payType-based buying, and copies three
 * setting values into the fragment's view model.
 */
package com.lm.leapacc.ui.fragment

import com.lm.leapacc.data.model.bean.SysSettingModel

internal class SettingModelSuccess(private val fragment: BuyFragment) : (SysSettingModel) -> Unit {
    override fun invoke(settings: SysSettingModel) {
        fragment.settingModel = settings
        with(fragment.mViewModel) {
            state.set(settings.rdc)
            phone.set(settings.monthlytrial_price)
            code.set(settings.yearlytrial_price)
        }
    }
}

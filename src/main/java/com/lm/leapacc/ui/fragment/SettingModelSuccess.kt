package com.lm.leapacc.ui.fragment

import com.lm.leapacc.data.model.bean.SysSettingModel

/**
 * Stores the settings so that later taps can read payType, and copies three values into bound view
 * model fields.
 */
internal class SettingModelSuccess(private val fragment: BuyFragment) : (SysSettingModel) -> Unit {
    override fun invoke(it: SysSettingModel) {
        fragment.settingModel = it
        with(fragment.mViewModel) {
            state.set(it.rdc)
            phone.set(it.monthlytrial_price)
            code.set(it.yearlytrial_price)
        }
    }
}

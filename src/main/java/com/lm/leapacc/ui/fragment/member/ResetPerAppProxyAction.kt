/*
 * Dialog action that turns the per-app proxy off: it unchecks the switch with ignoreSwitchChange
 * raised, then saves false through setPerAppProxy.
 */
package com.lm.leapacc.ui.fragment.member

import com.lm.leapacc.ui.dialog.NormalDialog

internal class ResetPerAppProxyAction(private val fragment: SettingsFragment) : (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.dismiss()
        fragment.ignoreSwitchChange = true
        fragment.mDatabind.switchPerAppProxy.isChecked = false
        fragment.ignoreSwitchChange = false
        fragment.setPerAppProxy(false)
    }
}

/*
 * Shows a failed group admin request on the settings screen: the error is cast to AppException and
 * its errorMsg formatted before display.
 */
package com.lm.leapacc.ui.fragment.member

import com.dorrafen.jetpackmvvm.network.AppException
import com.lm.leapacc.app.ext.showFragmentMessage
import util.ErrorFormatter

internal class GroupAdminErrorHandler(private val fragment: SettingsFragment) : (Any) -> Unit {
    override fun invoke(error: Any) {
        val exception = error as AppException
        fragment.showFragmentMessage(ErrorFormatter.format(exception.errorMsg))
    }
}

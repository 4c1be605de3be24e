/*
 * Dialog action that closes the dialog and opens the system details page for this app through
 * settingsLauncher, whose callback checks package visibility again on return.
 */
package com.lm.leapacc.ui.fragment.member

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.lm.leapacc.ui.dialog.NormalDialog

internal class OpenAppDetailsAction(private val fragment: SettingsFragment) : (NormalDialog) -> Unit {
    override fun invoke(dialog: NormalDialog) {
        dialog.dismiss()
        fragment.settingsLauncher.launch(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${fragment.requireContext().packageName}")
            )
        )
    }
}

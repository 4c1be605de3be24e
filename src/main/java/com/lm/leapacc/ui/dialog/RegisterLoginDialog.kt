package com.lm.leapacc.ui.dialog

import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity
import com.lm.leapacc.R
import com.lm.leapacc.ui.fragment.MainFragmentArgs

/** Asks whether to sign in to a group account or create one, and opens the group account page in that mode. */
class RegisterLoginDialog(private val activity: BaseVmActivity<*>) {
    fun show() {
        // The activity must host the R.id.host_fragment navigation host, or finding the controller
        // throws.
        AlertDialog.Builder(activity).setTitle(R.string.title_account)
            .setPositiveButton(R.string.sign_in) { _, _ -> open(false) }
            .setNegativeButton(R.string.Register) { _, _ -> open(true) }
            .show()
    }

    /**
     * Both buttons reach the same destination. Only isRegister differs: true for Register, false
     * for sign in.
     */
    private fun open(register: Boolean) = Navigation.findNavController(activity, R.id.host_fragment)
        .navigate(R.id.groupAdminFragment, MainFragmentArgs.Builder().setIsRegister(register).build().toBundle())
}

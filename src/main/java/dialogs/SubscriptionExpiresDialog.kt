package dialogs

import android.view.View
import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity
import com.dorrafen.jetpackmvvm.base.dialog.BaseDialog
import com.lm.leapacc.R
import com.lm.leapacc.databinding.DialogSubscriptionExpiresBinding

/** Tells the user the subscription has run out; the confirm button runs [onConfirm], both buttons close it. */
open class SubscriptionExpiresDialog(activity: BaseVmActivity<*>) :
    BaseDialog<DialogSubscriptionExpiresBinding>(activity) {

    override fun getLayoutId() = R.layout.dialog_subscription_expires

    override fun initView() {
        requireViewById<View>(R.id.confirm_button).setOnClickListener {
            // Dismissed before onConfirm runs, so an override can open another dialog or leave the
            // screen with this one already closed.
            dismiss()
            onConfirm(this)
        }
        requireViewById<View>(R.id.cancel_button).setOnClickListener { dismiss() }
    }

    /**
     * Does nothing here; subclasses override it to act on confirm.
     */
    open fun onConfirm(dialog: SubscriptionExpiresDialog) {
    }
}

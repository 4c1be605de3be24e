package dialog

import android.view.View
import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity
import com.dorrafen.jetpackmvvm.base.dialog.BaseDialog
import com.lm.leapacc.R
import com.lm.leapacc.databinding.DialogTrialAdBinding

/** Announces the free Premium trial that the cloud settings offer; either button closes it. */
class FreePremiumTrialDialog(activity: BaseVmActivity<*>) : BaseDialog<DialogTrialAdBinding>(activity) {

    override fun getLayoutId() = R.layout.dialog_trial_ad

    override fun initView() {
        // Both buttons only dismiss. The dialog takes no callback, so a caller can't tell which
        // was pressed.
        requireViewById<View>(R.id.confirm_button).setOnClickListener { dismiss() }
        requireViewById<View>(R.id.close_button).setOnClickListener { dismiss() }
    }
}

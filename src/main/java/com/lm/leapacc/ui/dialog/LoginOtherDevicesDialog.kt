/*
 * Builds a dialog with an exit button, a login button and a promo code field. Every show asks the
 * view model for a new code, and the promoCodeResult observer set up in createObserver writes the
 * first returned code into the field or shows a network error toast.
 */
package com.lm.leapacc.ui.dialog

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.dorrafen.jetpackmvvm.base.activity.BaseVmActivity
import com.dorrafen.jetpackmvvm.base.dialog.BaseDialog
import com.dorrafen.jetpackmvvm.ext.parseState
import com.lm.leapacc.R
import com.lm.leapacc.databinding.DialogLoginOtherDevicesBinding
import com.lm.leapacc.viewmodel.request.RqUserOtherDevicesViewModel

class LoginOtherDevicesDialog(context: BaseVmActivity<*>) : BaseDialog<DialogLoginOtherDevicesBinding>(context, R.style.AlertDialogTheme) {
    override fun getLayoutId(): Int = R.layout.dialog_login_other_devices

    /**
     * This view model is built directly rather than through a provider, so one instance stays with
     * this dialog object across repeated shows.
     */
    private val viewModel: RqUserOtherDevicesViewModel = RqUserOtherDevicesViewModel()

    override fun initView() {
        super.initView()
        mDatabind.setClick(BindingHandler())
    }

    override fun createObserver() {
        super.createObserver()
        // Exit closes every activity in the app, not just this dialog.
        mDatabind.exitButton.setOnClickListener { ActivityUtils.finishAllActivities() }
        mDatabind.loginButton.setOnClickListener { RegisterLoginDialog(mActivity).show() }

        viewModel.promoCodeResult.observe(lifeCycleOwner) {
            parseState(
                resultState = it,
                onSuccess = {
                    if (!it.codes.isNullOrEmpty()) {
                        // Only the first code is shown. A null or empty list leaves the earlier
                        // text in place.
                        mDatabind.promoCodeText.text = it.codes!![0].code
                    }
                },
                onError = {
                    ToastUtils.showShort(R.string.network_error)
                }
            )
        }
    }

    override fun show() {
        super.show()

        // A promo code is requested on every show, after the base show has run.
        viewModel.createPromoCode()
    }

    inner class BindingHandler

}

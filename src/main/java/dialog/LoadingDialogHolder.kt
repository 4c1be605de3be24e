package dialog

import com.afollestad.materialdialogs.MaterialDialog

/**
 * The one loading dialog that BaseActivity and BaseFragment show and dismiss.
 */
object LoadingDialogHolder {
    var loadingDialog: MaterialDialog? = null
}

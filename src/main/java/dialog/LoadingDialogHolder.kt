package dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog

/**
 * The one loading dialog that BaseActivity and BaseFragment show and dismiss.
 */
object LoadingDialogHolder {
    var loadingDialog: MaterialDialog? = null

    /**
     * Holds the owner's new dialog, and lets go of it when the owner is destroyed, so a later
     * screen builds its own instead of showing one of a dead window.
     */
    fun hold(dialog: MaterialDialog, owner: LifecycleOwner) {
        loadingDialog = dialog
        // The identity check keeps a newer dialog: if another screen already replaced it, this
        // owner's destroy leaves that one held.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && loadingDialog === dialog) loadingDialog = null
        })
    }
}

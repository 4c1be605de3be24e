package com.lm.leapacc.ui.dialog

/**
 * Takes the dialog and leaves it unchanged, acting as a no-op.
 */
val NormalDialogAction2 : (NormalDialog) -> Unit = {

}

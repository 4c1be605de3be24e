@file:JvmName("NormalDialogActions")

package com.lm.leapacc.ui.dialog

/**
 * Takes the dialog and leaves it unchanged, acting as a no-op.
 * It is the default action of NormalDialog's constructors that take a mask.
 */
@JvmField
val NO_ACTION : (NormalDialog) -> Unit = {

}

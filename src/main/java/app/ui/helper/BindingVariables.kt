package app.ui.helper

/** The referral layout's data variable; the page reads its values from the view model. */
object BindingVariables

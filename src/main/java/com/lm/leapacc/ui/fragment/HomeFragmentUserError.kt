package com.lm.leapacc.ui.fragment

import com.dorrafen.jetpackmvvm.network.AppException

object HomeFragmentUserError : (AppException) -> Unit {
    /**
     * User setting errors are dropped, so the user info and switch stay as they were.
     */
    override fun invoke(error: AppException) {
        // Errors from the user setting request are ignored
    }
}

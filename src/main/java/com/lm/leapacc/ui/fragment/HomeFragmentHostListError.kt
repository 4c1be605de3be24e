package com.lm.leapacc.ui.fragment

import com.dorrafen.jetpackmvvm.network.AppException

object HomeFragmentHostListError : (AppException) -> Unit {
    /**
     * Host list errors are dropped, so the introductory end time keeps its earlier value.
     */
    override fun invoke(error: AppException) {
        // Errors from the host list request are ignored
    }
}

package com.dorrafen.jetpackmvvm.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dorrafen.jetpackmvvm.ext.util.logd

/**
 * Throws IllegalStateException when the fragment is not inside a NavHostFragment.
 */
fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

/**
 * Navigates by action or destination id. A second tap that arrives after the first has already
 * left the screen names an action the new destination lacks; that tap is ignored.
 */
fun NavController.navigateAction(resId: Int, bundle: Bundle? = null) {
    // Only IllegalArgumentException is swallowed; any other exception still propagates.
    try {
        navigate(resId, bundle)
    } catch (e: IllegalArgumentException) {
        logd("navigateAction ignored: ${e.message}")
    }
}

package com.lm.leapacc.ui.fragment

import kotlinx.coroutines.delay

class HomeFragmentReconnect(private val fragment: HomeFragment) {
    // Turns the switch off and on again after a short delay
    suspend fun run() {
        // Switching off then on restarts the connection; the 900 ms pause lets the stop run first.
        fragment.mDatabind.switchToggle.setChecked(false)
        // Suspends rather than blocks, so the calling thread keeps running during the pause.
        delay(900L)
        fragment.mDatabind.switchToggle.setChecked(true)
    }
}

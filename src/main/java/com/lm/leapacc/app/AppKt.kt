@file:JvmName("AppKt")

package com.lm.leapacc.app

import com.lm.leapacc.app.event.AppViewModel
import com.lm.leapacc.app.event.EventViewModel

/**
 * Reads the companion field on first use, so it must run after App.onCreate has set it.
 */
fun getAppViewModel() = appViewModelLazy.value
val appViewModelLazy = lazy {
    App.appViewModelInstance
}

/**
 * Same ordering rule as getAppViewModel.
 */
fun getEventViewModel() = eventViewModelLazy.value
val eventViewModelLazy = lazy {
    App.eventViewModelInstance
}

/** Property names Kotlin callers import; the JVM names keep clear of the functions above. */
val appViewModel: AppViewModel
    @JvmName("appViewModel") get() = getAppViewModel()
val eventViewModel: EventViewModel
    @JvmName("eventViewModel") get() = getEventViewModel()

package com.lm.leapacc.app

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

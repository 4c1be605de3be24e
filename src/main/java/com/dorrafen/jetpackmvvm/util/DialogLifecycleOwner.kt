package com.dorrafen.jetpackmvvm.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/** A dialog's own lifecycle: started while it shows, stopped once it is hidden. */
class DialogLifecycleOwner : LifecycleOwner {

    /**
     * Starts as INITIALIZED, so observers added before start() receive nothing until it is called.
     */
    private val registry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = registry

    fun start() = registry.handleLifecycleEvent(Lifecycle.Event.ON_START)

    fun stop() = registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
}

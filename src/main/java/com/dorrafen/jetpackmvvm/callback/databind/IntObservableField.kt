package com.dorrafen.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/** ObservableField that never reads as null: an unset or null value reads as 0. */
class IntObservableField(value: Int = 0) : ObservableField<Int>(value) {

    /** The Java view models call the default-argument form (mask 1: the value takes its default). */
    @Suppress("UNUSED_PARAMETER")
    constructor(value: Int, mask: Int, marker: Any?) : this()

    override fun get(): Int = super.get() ?: 0
}

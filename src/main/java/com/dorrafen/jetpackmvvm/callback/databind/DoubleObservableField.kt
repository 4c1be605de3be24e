package com.dorrafen.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/** ObservableField that never reads as null: an unset or null value reads as 0.0. */
class DoubleObservableField(value: Double = 0.0) : ObservableField<Double>(value) {

    /** The Java view models call the default-argument form (mask 1: the value takes its default). */
    @Suppress("UNUSED_PARAMETER")
    constructor(value: Double, mask: Int, marker: Any?) : this()

    override fun get(): Double = super.get() ?: 0.0
}

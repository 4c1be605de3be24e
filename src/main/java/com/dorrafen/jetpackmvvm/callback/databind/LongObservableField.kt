package com.dorrafen.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/** ObservableField that never reads as null: an unset or null value reads as 0L. */
class LongObservableField(value: Long = 0L) : ObservableField<Long>(value) {

    /** The Java view models call the default-argument form (mask 1: the value takes its default). */
    @Suppress("UNUSED_PARAMETER")
    constructor(value: Long, mask: Int, marker: Any?) : this()

    override fun get(): Long = super.get() ?: 0L
}

package com.dorrafen.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/** ObservableField that never reads as null: an unset or null value reads as "". */
class StringObservableField(value: String = "") : ObservableField<String>(value) {

    /** The Java view models call the default-argument form (mask 1: the value takes its default). */
    @Suppress("UNUSED_PARAMETER")
    constructor(value: String?, mask: Int, marker: Any?) : this()

    override fun get(): String = super.get() ?: ""
}

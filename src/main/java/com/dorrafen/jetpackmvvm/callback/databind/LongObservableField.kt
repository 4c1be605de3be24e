package com.dorrafen.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/** ObservableField that never reads as null: an unset or null value reads as 0L. */
class LongObservableField(value: Long = 0L) : ObservableField<Long>(value) {

    /**
     * set(null) is still accepted; the next get returns 0L.
     */
    override fun get(): Long = super.get() ?: 0L
}

package com.dorrafen.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/** ObservableField that never reads as null: an unset or null value reads as 0. */
class IntObservableField(value: Int = 0) : ObservableField<Int>(value) {

    /**
     * set(null) is still accepted; the next get returns 0.
     */
    override fun get(): Int = super.get() ?: 0
}

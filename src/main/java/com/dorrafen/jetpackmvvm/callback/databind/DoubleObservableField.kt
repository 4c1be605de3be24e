package com.dorrafen.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/** ObservableField that never reads as null: an unset or null value reads as 0.0. */
class DoubleObservableField(value: Double = 0.0) : ObservableField<Double>(value) {

    /**
     * set(null) is still accepted; the next get returns 0.0.
     */
    override fun get(): Double = super.get() ?: 0.0
}

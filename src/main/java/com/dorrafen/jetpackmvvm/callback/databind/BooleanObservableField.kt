package com.dorrafen.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/** ObservableField that never reads as null: an unset or null value reads as false. */
class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {

    /**
     * set(null) is still accepted; the next get returns false.
     */
    override fun get(): Boolean = super.get() ?: false
}

package com.dorrafen.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/** ObservableField that never reads as null: an unset or null value reads as "". */
class StringObservableField(value: String = "") : ObservableField<String>(value) {

    /**
     * set(null) is still accepted; the next get returns "".
     */
    override fun get(): String = super.get() ?: ""
}

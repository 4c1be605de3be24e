// Stand-in for LoadSir (not served): the builder App.onCreate uses to register its state callbacks;
// commit() makes them the default set. Nothing in the app wraps a view in a LoadService.
package com.kingja.loadsir.core

import com.kingja.loadsir.callback.Callback

class LoadSir private constructor(val callbacks: List<Callback>, val defaultCallback: Class<out Callback>?) {

    class Builder {
        private val callbacks = mutableListOf<Callback>()
        private var defaultCallback: Class<out Callback>? = null

        fun addCallback(callback: Callback) = apply { callbacks.add(callback) }

        fun setDefaultCallback(callback: Class<out Callback>) = apply { defaultCallback = callback }

        fun commit() {
            default = LoadSir(callbacks.toList(), defaultCallback)
        }
    }

    companion object {
        @JvmStatic
        var default: LoadSir? = null
            private set

        @JvmStatic
        fun beginBuilder() = Builder()
    }
}

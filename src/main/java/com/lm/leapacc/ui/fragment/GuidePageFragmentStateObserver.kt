package com.lm.leapacc.ui.fragment

import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState

/**
 * Kind 0 goes to the observer2 callbacks and any other kind to observer4; t must be a non-null
 * ResultState.
 */
class GuidePageFragmentStateObserver(private val fragment: GuidePageFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val it = t as ResultState
                fragment.parseState(it, fragment.createObserver2Success(), fragment.createObserver2Error())
            }
            else -> {
                val it = t as ResultState
                fragment.parseState(it, fragment.createObserver4Success(), fragment.createObserver4Error())
            }
        }
    }
}

package com.lm.leapacc.ui.fragment

import androidx.lifecycle.Observer
import com.dorrafen.jetpackmvvm.ext.parseState
import com.dorrafen.jetpackmvvm.state.ResultState

/**
 * Kind 0 goes to the observer3 callbacks and any other kind to observer5; t must be a non-null
 * ResultState.
 */
class GuidePageFragmentObserver(private val fragment: GuidePageFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val it = t as ResultState
                fragment.parseState(it, fragment.createObserver3Success(), fragment.createObserver3Error())
            }
            else -> {
                val it = t as ResultState
                fragment.parseState(it, fragment.createObserver5Success(), fragment.createObserver5Error())
            }
        }
    }
}

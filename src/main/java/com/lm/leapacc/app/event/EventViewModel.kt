/*
 * Two boolean event channels, one for login and one for refreshing the node token; a screen posts
 * a value and others observing the same instance receive it.
 */
package com.lm.leapacc.app.event

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel
import com.dorrafen.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * App-wide one-shot events shared between screens.
 */
class EventViewModel : BaseViewModel() {
    val loginLiveData = EventLiveData<Boolean>()
    val refreshNodeToken = EventLiveData<Boolean>()
}

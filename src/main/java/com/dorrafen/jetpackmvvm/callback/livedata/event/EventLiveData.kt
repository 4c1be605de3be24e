package com.dorrafen.jetpackmvvm.callback.livedata.event

import com.kunminx.architecture.ui.callback.UnPeekLiveDataV4

/**
 * LiveData for one-off events: each value reaches an observer once, and an observer that
 * subscribes later does not receive a value set before it. Observe it with observeInActivity or
 * observeInFragment (plain observe is refused by the base class).
 */
class EventLiveData<T> : UnPeekLiveDataV4<T>()

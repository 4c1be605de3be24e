package com.lm.leapacc.app.weight.loadCallBack

import com.kingja.loadsir.callback.Callback

/** The empty state registered with LoadSir in App.onCreate. */
class EmptyCallback : Callback()

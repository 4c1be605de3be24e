package com.lm.leapacc.app.weight.loadCallBack

import com.kingja.loadsir.callback.Callback

/** The error state registered with LoadSir in App.onCreate. */
class ErrorCallback : Callback()

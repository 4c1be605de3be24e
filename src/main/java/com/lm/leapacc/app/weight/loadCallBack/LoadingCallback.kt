package com.lm.leapacc.app.weight.loadCallBack

import com.kingja.loadsir.callback.Callback

/** The loading state registered with LoadSir in App.onCreate. */
class LoadingCallback : Callback()

package com.dorrafen.jetpackmvvm.base

//全局获取 ApplicationContext
val appContext by lazy { Ktx.app }

package com.dorrafen.jetpackmvvm.base

import android.app.Application

//全局获取 ApplicationContext
val appContext by lazy { Ktx.app }

/** Holds the Application behind [appContext]; BaseApp sets it as soon as its base context is attached. */
object Ktx {
    lateinit var app: Application
}

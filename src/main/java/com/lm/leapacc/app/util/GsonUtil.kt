package com.lm.leapacc.app.util

import com.google.gson.Gson

/** The app's shared Gson, read as GsonUtil.instance or directly. */
object GsonUtil {
    @JvmStatic
    val instance: GsonUtil
        get() = this

    val gson = Gson()

    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)
}

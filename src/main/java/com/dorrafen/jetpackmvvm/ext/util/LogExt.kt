package com.dorrafen.jetpackmvvm.ext.util

import android.util.Log

const val TAG = "JetpackMvvm"

private var jetpackMvvmLog = true

/** Turns this layer's debug log on or off. */
fun setJetpackMvvmLog(enable: Boolean) {
    jetpackMvvmLog = enable
}

fun String?.logd(tag: String = TAG) {
    // A null receiver logs the text "null" instead of throwing.
    if (jetpackMvvmLog) Log.d(tag, this ?: "null")
}

fun logd(message: String?) = message.logd()

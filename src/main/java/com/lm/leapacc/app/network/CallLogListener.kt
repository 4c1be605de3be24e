package com.lm.leapacc.app.network

import android.util.Log
import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException

class CallLogListener : EventListener() {

    override fun callStart(call: Call) {
        // The URL logged is the request as first built, before any interceptor rewrites it.
        Log.d("HTTP_CALL", "callStart: ${call.request().url}")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        Log.e("HTTP_CALL", "callFailed: ${call.request().url}", ioe)
    }
}

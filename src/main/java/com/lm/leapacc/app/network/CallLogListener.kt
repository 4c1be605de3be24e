package com.lm.leapacc.app.network

import android.util.Log
import h6.Call
import h6.EventListener
import h6.RealCall
import java.io.IOException

class CallLogListener : EventListener() {

    override fun callStart(call: Call) {
        // Assumes every call is a RealCall; the URL logged is the request as first built, before
        // any interceptor rewrites it.
        Log.d("HTTP_CALL", "callStart: ${(call as RealCall).originalRequest.url}")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        Log.e("HTTP_CALL", "callFailed: ${(call as RealCall).originalRequest.url}", ioe)
    }
}

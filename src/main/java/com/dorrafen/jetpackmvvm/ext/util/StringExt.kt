package com.dorrafen.jetpackmvvm.ext.util

import com.google.gson.Gson

/** Gson JSON of this object; null fields are left out. */
fun Any?.toJson(): String = Gson().toJson(this)

package com.lm.leapacc.pay

import kotlin.LazyThreadSafetyMode

/**
 * Synchronized lazy init gives one shared PayUtils, built on first use.
 */
val payUtilsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PayUtils() }

fun getPayUtils(): PayUtils {
    return payUtilsLazy.value
}

// The one pay helper under the names its callers use.
val payUtils: PayUtils
    @JvmName("payUtils") get() = payUtilsLazy.value

fun getPayHelper(): PayUtils = payUtilsLazy.value

fun getPayManager(): PayUtils = payUtilsLazy.value

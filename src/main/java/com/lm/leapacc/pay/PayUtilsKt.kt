package com.lm.leapacc.pay

import kotlin.LazyThreadSafetyMode

/**
 * Synchronized lazy init gives one shared PayUtils, built on first use.
 */
val payUtilsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PayUtils() }

fun getPayUtils(): PayUtils {
    return payUtilsLazy.value
}

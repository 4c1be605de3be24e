package com.lm.leapacc.app.util

object SpanUtil {
    /** Which occurrences of a text SpannableBuilder marks. */
    enum class Which { FIRST, LAST, ALL }
}

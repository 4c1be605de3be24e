package com.lm.leapacc.app.util

/**
 * Holds only the Which selector, which picks the occurrences that get a span.
 */
object SpanUtil {
    /** Which occurrences of a target text get a span. */
    enum class Which { FIRST, LAST, ALL }
}

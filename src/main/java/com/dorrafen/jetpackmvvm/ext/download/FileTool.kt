package com.dorrafen.jetpackmvvm.ext.download

/** Byte counts for display: [bytes2Auto] gives the number in the unit [bytes2Unit] names. */
object FileTool {
    private const val KB = 1024L
    private const val MB = KB * 1024
    private const val GB = MB * 1024

    /**
     * Integer division truncates: 1536 bytes gives 1, with unit KB.
     */
    fun bytes2Auto(bytes: Long): Long = bytes / divisor(bytes)

    fun bytes2Unit(bytes: Long): String = when (divisor(bytes)) {
        GB -> "GB"
        MB -> "MB"
        KB -> "KB"
        else -> "B"
    }

    /**
     * A negative count falls through to 1 and shows in B.
     */
    private fun divisor(bytes: Long): Long = when {
        bytes >= GB -> GB
        bytes >= MB -> MB
        bytes >= KB -> KB
        else -> 1L
    }
}

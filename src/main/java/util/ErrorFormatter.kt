package util

import com.blankj.utilcode.util.StringUtils
import com.lm.leapacc.R

/** The text a failed request shows: the server's own message, or a general one when it sent none. */
object ErrorFormatter {
    @JvmStatic
    fun format(message: String?): String =
        if (message.isNullOrBlank()) StringUtils.getString(R.string.msg_request_failed) else message
}

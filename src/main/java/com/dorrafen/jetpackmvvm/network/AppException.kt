package com.dorrafen.jetpackmvvm.network

import com.google.gson.JsonParser
import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * A failed request as the screens show it: [errCode] is the HTTP status for a server answer
 * (or one of [ExceptionHandle]'s codes), [errorMsg] the server's own message where it sent one.
 */
class AppException(
    val errCode: Int,
    val errorMsg: String,
    val errorLog: String? = null,
    cause: Throwable? = null
) : Exception(errorMsg, cause)

/**
 * SocketTimeoutException and SSLException are IOExceptions, so their branches must stay above the
 * IOException one.
 */
object ExceptionHandle {
    /**
     * Codes start at 1000, outside HTTP's 100–599, so they cannot clash with a server status.
     */
    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val TIMEOUT_ERROR = 1003
    const val SSL_ERROR = 1004

    /** Maps anything a request throws to an [AppException]. */
    fun handleException(e: Throwable): AppException = when (e) {
        is AppException -> e
        is HttpException -> {
            // Reading the error body consumes it, so it can be read only once.
            val body = e.response()?.errorBody()?.string()
            // Falls back to the HTTP reason phrase when the body gives no usable message.
            AppException(e.code(), serverMessage(body) ?: e.message(), body, e)
        }
        is JsonParseException ->
            AppException(PARSE_ERROR, "Could not read the server's answer", e.toString(), e)
        is SocketTimeoutException -> AppException(TIMEOUT_ERROR, "The connection timed out", e.toString(), e)
        is SSLException -> AppException(SSL_ERROR, "Secure connection failed", e.toString(), e)
        is UnknownHostException, is IOException ->
            AppException(NETWORK_ERROR, "Network unavailable, please try again", e.toString(), e)
        else -> AppException(UNKNOWN, e.message ?: "Request failed, please try again", e.toString(), e)
    }

    /** The `message` field of a JSON error body, else the body's own text when it is not JSON. */
    private fun serverMessage(body: String?): String? {
        // A blank body yields null, so the reason phrase is used instead.
        if (body.isNullOrBlank()) return null
        return try {
            val json = JsonParser.parseString(body)
            // A message that is not a string makes asString throw; the catch then returns the raw
            // body.
            if (json.isJsonObject && json.asJsonObject.has("message")) json.asJsonObject["message"].asString
            else body
        } catch (e: RuntimeException) {
            body
        }
    }
}

package com.dorrafen.jetpackmvvm.state

import com.dorrafen.jetpackmvvm.network.AppException

/** Outcome of a request, posted by requestNoCheck and read back with parseState. */
sealed class ResultState<out T> {
    data class Success<out T>(val data: T) : ResultState<T>()
    /**
     * Nothing as the type argument lets one Error fit any ResultState<T>.
     */
    data class Error(val error: AppException) : ResultState<Nothing>()
}

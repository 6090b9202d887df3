package mapper

import logging.Logger
import network.result.NetworkResult

/**
 * Turns a call's thrown failure into a logged NetworkResult error.
 */
object ExceptionMapper {

    fun map(throwable: Throwable): NetworkResult<Nothing> {
        Logger.e(throwable)
        return NetworkResult.Error.Generic(throwable)
    }
}

package mapper

import logging.Logger
import network.result.Result2

/**
 * Turns a call's thrown failure into a logged Result2 error.
 */
object ExceptionMapper {

    fun map(throwable: Throwable): Result2<Nothing> {
        Logger.e(throwable)
        return Result2.Error.Generic(throwable)
    }
}

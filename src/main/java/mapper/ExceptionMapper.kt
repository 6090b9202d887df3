package mapper

import logging.Logger
import network.result.Result2

/**
 * Turns a call's thrown failure into a logged Result2 error.
 */
object ExceptionMapper {

    fun <T> map(throwable: Throwable): Result2<T> {
        Logger.e(throwable)
        return Result2.Error.Generic(throwable)
    }
}

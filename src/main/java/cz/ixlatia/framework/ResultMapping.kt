package cz.ixlatia.framework

import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.common.ResultSource
import network.result.Result2
import cz.ixlatia.api.ResponseSource

/**
 * Exhaustive when with no else branch, so a new NetworkResult variant must be mapped here.
 */
fun <T> Result2<T>.toResult(): Result<T> = when (this) {
    is Result2.Success -> when (ResponseSource.dataSourceName(source)) {
        "NETWORK" -> Result.Success(
            content = content,
            source = ResultSource.REMOTE
        )
        else -> Result.Success(
            content = content,
            source = ResultSource.CACHE
        )
    }
    is Result2.Error.NoConnection -> Result.Failure(
        Reason.CONNECTION,
        message,
        null
    )
    is Result2.Error.Generic -> Result.Failure(
        reason = Reason.THROWABLE,
        message = throwable.localizedMessage
    )
    is Result2.Error.Message -> Result.Failure(
        reason = Reason.SERVER_ERROR,
        message = message
    )
    is Result2.Error.Server -> Result.Failure(
        reason = Reason.THROWABLE,
        message = message
    )
    is Result2.Error.Unauthorized -> Result.Failure(
        reason = Reason.THROWABLE,
        message = message
    )
    is Result2.Error.Restricted -> Result.Failure(
        reason = Reason.RESTRICTED,
        message = message
    )
}

@JvmName("toResultOf")
fun <T> toResult(result: Result2<T>): Result<T> = result.toResult()

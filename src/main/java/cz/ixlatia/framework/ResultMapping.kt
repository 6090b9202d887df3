/*
 * Converts NetworkResult values into domain Result values: a success keeps its content and is
 * tagged REMOTE or CACHE by its response source, and each error subtype becomes a Failure with a
 * Reason.
 */
package cz.ixlatia.framework

import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.common.ResultSource
import network.result.NetworkResult
import cz.ixlatia.api.ResponseSource

/**
 * Only a source whose name resolves to "NETWORK" is tagged REMOTE; any other name is tagged CACHE.
 * Unauthorized and Message both map to THROWABLE, and Generic takes the throwable's localized
 * message, which may be null.
 */
fun <T> NetworkResult<T>.toResult(): Result<T> = when (this) {
    is NetworkResult.Success -> when (ResponseSource.dataSourceName(source)) {
        "NETWORK" -> Result.Success(
            content = content,
            source = ResultSource.REMOTE
        )
        else -> Result.Success(
            content = content,
            source = ResultSource.CACHE
        )
    }
    is NetworkResult.Error.NoConnection -> Result.Failure(
        Reason.CONNECTION,
        message,
        null
    )
    is NetworkResult.Error.Generic -> Result.Failure(
        reason = Reason.THROWABLE,
        message = throwable.localizedMessage
    )
    is NetworkResult.Error.Message -> Result.Failure(
        reason = Reason.THROWABLE,
        message = message
    )
    is NetworkResult.Error.Server -> Result.Failure(
        reason = Reason.SERVER_ERROR,
        message = message
    )
    is NetworkResult.Error.Unauthorized -> Result.Failure(
        reason = Reason.THROWABLE,
        message = message
    )
    is NetworkResult.Error.Restricted -> Result.Failure(
        reason = Reason.RESTRICTED,
        message = message
    )
}

/**
 * JvmName gives Java callers a distinct static name, since this function and the extension above
 * would otherwise share one JVM signature.
 */
@JvmName("toResultOf")
fun <T> toResult(result: NetworkResult<T>): Result<T> = result.toResult()

/*
 * Converts results between the network layer, the domain Result, the UI-facing Resource and the
 * final Response, each by a when expression over the input's subtypes. Successes carry their data
 * and, where the input knows it, a data source. Every failure becomes an error tagged with an
 * ErrorSource and usually a message. The first three extensions also have top-level twins renamed
 * with @JvmName. resourceToResponse throws on an in-progress Resource.
 */
package cz.ixlatia.framework

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.common.ResultSource
import cz.ixlatia.domain.common.Source
import network.result.NetworkResult

/**
 * Maps a domain Result to a Resource: a success keeps its content, and a failure keeps only its
 * message, with data set to null.
 */
fun <T> Result<T>.resultToResource(): Resource<T> = when (this) {
    is Result.Success -> Resource.Success(content, when (source) {
        // Any ResultSource other than REMOTE or CACHE falls through to Source.UNDEFINED.
        ResultSource.REMOTE -> Source.REMOTE
        ResultSource.CACHE -> Source.CACHE
        else -> Source.UNDEFINED
    })
    is Result.Failure -> Resource.Error(
        source = when (reason) {
            // This when has no else, so adding a Reason constant will not compile until it is
            // mapped here. NOT_FOUND, UNAUTHORIZED and SERVER_ERROR all collapse to SERVER, while
            // CLIENT_ERROR is reported as THROWABLE.
            Reason.NOT_FOUND -> ErrorSource.SERVER
            Reason.CLIENT_ERROR -> ErrorSource.THROWABLE
            Reason.UNAUTHORIZED -> ErrorSource.SERVER
            Reason.SERVER_ERROR -> ErrorSource.SERVER
            Reason.CONNECTION -> ErrorSource.CONNECTION
            Reason.THROWABLE -> ErrorSource.THROWABLE
            Reason.RESTRICTED -> ErrorSource.SERVER_RESTRICTED
        },
        message = message,
        data = null
    )
    is Result.Processing -> Resource.Processing()
}

@JvmName("resultToResourceOf")
fun <T> resultToResource(result: Result<T>): Resource<T> = result.resultToResource()

/**
 * Maps a network result to a Resource. Success is built without a source argument, NoConnection
 * carries no message, and only Server errors forward serverError.type.
 */
fun <T> NetworkResult<T>.networkResultToResource(): Resource<T> = when (this) {
    is NetworkResult.Success -> Resource.Success(data = content)
    is NetworkResult.Error.NoConnection -> Resource.Error(ErrorSource.CONNECTION, null)
    is NetworkResult.Error.Generic -> Resource.Error(ErrorSource.THROWABLE, throwable.localizedMessage)
    is NetworkResult.Error.Message -> Resource.Error(ErrorSource.THROWABLE, message)
    is NetworkResult.Error.Server -> Resource.Error(ErrorSource.SERVER, serverError.message, type = serverError.type)
    is NetworkResult.Error.Unauthorized -> Resource.Error(ErrorSource.SERVER, serverError.message)
    is NetworkResult.Error.Restricted -> Resource.Error(ErrorSource.SERVER_RESTRICTED, serverError.message)
}

@JvmName("networkResultToResourceOf")
fun <T> networkResultToResource(result: NetworkResult<T>): Resource<T> = result.networkResultToResource()

/**
 * Reuses networkResultToResource and keeps only whether data was present. For example,
 * Success("abc") becomes Success(Unit), and a Success with null content becomes Success(null).
 * Error source, message and type pass through unchanged. The Processing branch is needed only to
 * make the when exhaustive, since networkResultToResource never returns Processing.
 */
fun <T> NetworkResult<T>.networkResultToUnitResource(): Resource<Unit> = when (val resource = networkResultToResource()) {
    is Resource.Success -> Resource.Success(if (resource.data != null) Unit else null) // hiding real data
    is Resource.Processing -> Resource.Processing(if (resource.data != null) Unit else null) // hiding real data
    is Resource.Error -> Resource.Error(resource.source, resource.message, if (resource.data != null) Unit else null, resource.type) // hiding real data
}

@JvmName("networkResultToUnitResourceOf")
fun <T> networkResultToUnitResource(result: NetworkResult<T>): Resource<Unit> = result.networkResultToUnitResource()

/**
 * Maps a Resource to a Response for finished work only: Processing throws IllegalStateException,
 * so callers must wait for Success or Error. Error keeps its source and message.
 */
fun <T> Resource<T>.resourceToResponse(): Response<T> = when (this) {
    is Resource.Success -> Response.Success(data = requireData(), source = when (source) {
        Source.REMOTE -> Response.ResponseSource.REMOTE
        Source.CACHE -> Response.ResponseSource.CACHE
        else -> Response.ResponseSource.UNDEFINED
    })
    is Resource.Error -> Response.Error(source = source, message = message)
    is Resource.Processing -> throw IllegalStateException("Resource.Processing type is not supported by Response")
}

/**
 * Maps a network result straight to a Response, skipping the Resource step and using the same
 * error table as networkResultToResource.
 */
fun <T> NetworkResult<T>.networkResultToResponse(): Response<T> = when (this) {
    is NetworkResult.Success -> Response.Success(data = content, source = when (source) {
        // A numeric source of exactly 1 maps to REMOTE; any other value, such as 0 or 2, is
        // treated as CACHE.
        1 -> Response.ResponseSource.REMOTE
        else -> Response.ResponseSource.CACHE
    })
    is NetworkResult.Error.NoConnection -> Response.Error(ErrorSource.CONNECTION)
    is NetworkResult.Error.Generic -> Response.Error(ErrorSource.THROWABLE, throwable.localizedMessage)
    is NetworkResult.Error.Message -> Response.Error(ErrorSource.THROWABLE, message)
    is NetworkResult.Error.Server -> Response.Error(ErrorSource.SERVER, serverError.message, type = serverError.type)
    is NetworkResult.Error.Unauthorized -> Response.Error(ErrorSource.SERVER, serverError.message)
    is NetworkResult.Error.Restricted -> Response.Error(ErrorSource.SERVER_RESTRICTED, serverError.message)
}

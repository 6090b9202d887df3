/*
 * Maps a Retrofit RxJava2 Result to NetworkResult using the error reader of a DestinationService.
 * Thrown errors go to ExceptionMapper. A 2xx body is passed on as Any, and a 2xx with a null body
 * succeeds only if Unit passes the StatusResponseImpl type test. Error bodies are parsed into
 * ErrorResponse and classified by status code, and a Result with no response becomes Generic.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.StatusResponseImpl
import kotlin.Function1 as Callback2
import exceptions.EmptyResponseException
import logging.Logger
import network.result.NetworkResult
import mapper.ExceptionMapper
import java.io.IOException

/**
 * Converts a call outcome into NetworkResult. A throwable is checked first, then a success with a body,
 * a success without one, and an error response.
 */
class StatusResponseConverter(
    destinationService: DestinationService
) : Callback2<CallResult<Any?>, NetworkResult<Any?>> {

    /**
     * Only errorReader is used from this reference, and it is looked up again on every invoke.
     */
    private val repository: ApiRepositoryBase = destinationService

    override fun invoke(callResult: CallResult<Any?>): NetworkResult<Any?> {
        // Fetched even when the call threw, because the error check comes after it.
        val typeConverter = repository.errorReader

        val t = callResult.error()
        if (t != null) {
            // Returning here skips all response handling, so a Result with an error is never
            // examined for a body.
            return ExceptionMapper.map(t)
        }

        val response = callResult.response()

        return if (response?.isSuccessful == true && response.body() != null) {
            val typedBody = response.body() as Any
            // Success keeps the HTTP code and a source resolved from the raw OkHttp response
            // alongside the body.
            NetworkResult.Success(response.code(), typedBody, ResponseSource.resolveSource(response.raw()))
        } else if (response?.isSuccessful == true) {
            // An empty body is only accepted when Unit fits the expected body type
            val empty: Any = Unit
            // True only if Unit is an instance of StatusResponseImpl. Otherwise a 2xx with a null
            // body, such as 204, yields Generic wrapping EmptyResponseException.
            if (empty is StatusResponseImpl) {
                NetworkResult.Success(response.code(), empty, ResponseSource.resolveSource(response.raw()))
            } else {
                NetworkResult.Error.Generic(EmptyResponseException(
                    "Received successful server response but empty body. " +
                    "Not sure how to convert it to ApiResponse. " +
                    "In this case you are advised to use ApiResponse<Unit>"
                ))
            }
        } else if (response != null) {
            try {
                // An absent error body is parsed as "{}".
                @Suppress("UNCHECKED_CAST")
                val error: ErrorResponse? = typeConverter.readValue(response.errorBody()?.string() ?: "{}")
                // A parse result without an error field falls to Message with the code and HTTP
                // reason phrase.
                if (error != null && error.error != null) {
                    when(response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(
                            response.code(),
                            error.error as ServerErrorDto
                        )
                        // 403 and 503 share Restricted, 401 is Unauthorized, and any other code,
                        // such as 500, becomes Server with the parsed dto.
                        503, 403 -> NetworkResult.Error.Restricted(
                            response.code(),
                            error.error as ServerErrorDto
                        )
                        else -> NetworkResult.Error.Server(
                            response.code(),
                            error.error as ServerErrorDto
                        )
                    }
                } else {
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                // Only IOException is caught. Other exceptions from the reader or the casts escape
                // invoke.
                NetworkResult.Error.Generic(e)
            }
        } else {
            // Only reached when the Result has neither an error nor a response.
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}

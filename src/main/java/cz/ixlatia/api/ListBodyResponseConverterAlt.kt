/*
 * Maps a Retrofit RxJava2 Result to NetworkResult with the error reader of an IxlatiaService held
 * as ApiRepositoryBase. Thrown errors are handed to ExceptionMapper. A 2xx response with a body
 * becomes Success, and one without a body becomes Generic with EmptyResponseException. Error
 * responses are parsed into ErrorResponse and classified by status code, falling back to Message
 * when no error object is found.
 */
package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import kotlin.Function1 as Callback2
import exceptions.EmptyResponseException
import logging.Logger
import network.result.NetworkResult
import mapper.ExceptionMapper
import java.io.IOException

/**
 * Converts a CallResult into NetworkResult. Only errorReader is used from the repository, and it is read
 * again on each call.
 */
class ListBodyResponseConverterAlt(
    productListRepository: IxlatiaService
) : Callback2<CallResult<Any?>, NetworkResult<Any?>> {
    /**
     * Widening the argument to ApiRepositoryBase leaves only that base type's members reachable,
     * and errorReader is the only one used.
     */
    private val repository: ApiRepositoryBase = productListRepository

    override fun invoke(callResult: CallResult<Any?>): NetworkResult<Any?> {
        val typeConverter = repository.errorReader
        val t = callResult.error()
        // Early return: a thrown error is mapped by ExceptionMapper and the response is never
        // inspected.
        if (t != null) {
            return ExceptionMapper.map(t)
        }

        val response = callResult.response()

        // Requires both a 2xx code and a non-null body. The body is passed on as Any, together
        // with the code and a source resolved from the raw OkHttp response.
        return if (response?.isSuccessful == true && response.body() != null) {
            val typedBody = response.body() as Any
            NetworkResult.Success(response.code(), typedBody, ResponseSource.resolveSource(response.raw()))
        } else if (response?.isSuccessful == true) {
            // An empty body is only accepted when Unit fits the expected body type
            val empty: Any = Unit
            // empty is always Unit, and Unit is not a List, so this test is false. A 2xx with a
            // null body, such as 204, ends in Generic wrapping EmptyResponseException.
            if (empty is List<*>) {
                NetworkResult.Success(response.code(), empty, ResponseSource.resolveSource(response.raw()))
            } else {
                NetworkResult.Error.Generic(
                    EmptyResponseException(
                        "Received successful server response but empty body. " +
                                "Not sure how to convert it to ApiResponse. " +
                                "In this case you are advised to use ApiResponse<Unit>",
                    )
                )
            }
        } else if (response != null) {
            try {
                // A null error body is replaced by "{}" so the reader always receives text.
                @Suppress("UNCHECKED_CAST")
                val error: ErrorResponse? =
                    typeConverter.readValue(response.errorBody()?.string() ?: "{}")
                if (error != null && error.error != null) {
                    // Example: a 503 whose body parses with an error field gives Restricted(503,
                    // dto). The same body with 500 gives Server(500, dto).
                    when (response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(
                            response.code(),
                            error.error as ServerErrorDto
                        )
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
                    // Used when parsing gives null or no error field, keeping the code and the
                    // HTTP reason phrase.
                    NetworkResult.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                // Only IOException is caught. Any other exception from the reader or the casts
                // leaves invoke.
                NetworkResult.Error.Generic(e)
            }
        } else {
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}

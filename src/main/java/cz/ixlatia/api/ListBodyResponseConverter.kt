/*
 * Maps a Retrofit RxJava2 Result to NetworkResult using the error reader of a ProductService.
 * Bodies pass through untyped as Any. Error bodies are parsed into ErrorResponse and split by
 * status code into Unauthorized, Restricted, Server or Message, while thrown errors are handed to
 * ExceptionMapper. A 2xx response whose body is null is turned into an error rather than a
 * success.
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
 * Maps a finished call to NetworkResult. The checks run in this order: a thrown error, success with a
 * body, success without a body, an error response, and finally no response at all.
 */
class ListBodyResponseConverter(
    private val repository: ProductService
) : Callback2<CallResult<Any?>, NetworkResult<Any?>> {

    override fun invoke(callResult: CallResult<Any?>): NetworkResult<Any?> {
        // Fetched from the repository on every call, before any branch runs, even when the call
        // threw.
        val typeConverter = repository.errorReader
        val t = callResult.error()
        if (t != null) {
            return ExceptionMapper.map(t)
        }

        val response = callResult.response()

        return if (response?.isSuccessful == true && response.body() != null) {
            val typedBody = response.body() as Any
            NetworkResult.Success(response.code(), typedBody, ResponseSource.resolveSource(response.raw()))
        } else if (response?.isSuccessful == true) {
            // An empty body is only accepted when Unit fits the expected body type
            val empty: Any = Unit
            // empty is always Unit, which does not implement List, so this check is false. A
            // body-less 2xx such as 204 therefore yields Generic wrapping EmptyResponseException.
            if (empty is List<*>) {
                NetworkResult.Success(response.code(), empty, ResponseSource.resolveSource(response.raw()))
            } else {
                NetworkResult.Error.Generic(EmptyResponseException(
                    "Received successful server response but empty body. " +
                    "Not sure how to convert it to ApiResponse. " +
                    "In this case you are advised to use ApiResponse<Unit>",
                ))
            }
        } else if (response != null) {
            try {
                // An absent error body is parsed as "{}". A parsed object without an error field
                // drops to Message.
                @Suppress("UNCHECKED_CAST")
                val error: ErrorResponse? = typeConverter.readValue(response.errorBody()?.string() ?: "{}")
                if (error != null && error.error != null) {
                    when(response.code()) {
                        401 -> NetworkResult.Error.Unauthorized(
                            response.code(),
                            error.error as ServerErrorDto
                        )
                        // 403 and 503 both map to Restricted, 401 maps to Unauthorized, and every
                        // other non-2xx code maps to Server.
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
                // Only IOException from reading or parsing the error body is caught. Other
                // exceptions propagate out of invoke.
                NetworkResult.Error.Generic(e)
            }
        } else {
            // Only reached when the Result holds neither an error nor a response.
            NetworkResult.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}

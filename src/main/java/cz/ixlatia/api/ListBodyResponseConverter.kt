package cz.ixlatia.api

import retrofit2.adapter.rxjava2.Result as CallResult
import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import kotlin.Function1 as Callback2
import exceptions.EmptyResponseException
import logging.Logger
import network.result.Result2
import mapper.ExceptionMapper
import java.io.IOException

/**
 * Maps a finished call to Result2. The checks run in this order: a thrown error, success with a
 * body, success without a body, an error response, and finally no response at all.
 */
class ListBodyResponseConverter(
    private val repository: ProductService
) : Callback2<CallResult<Any?>, Result2<Any?>> {

    override fun invoke(callResult: CallResult<Any?>): Result2<Any?> {
        val typeConverter = repository.errorReader
        val t = callResult.error()
        if (t != null) {
            // A throwable takes priority, so the response is never inspected when one is present.
            return ExceptionMapper.map(t)
        }

        val response = callResult.response()

        return if (response?.isSuccessful == true && response.body() != null) {
            val typedBody = response.body() as Any
            Result2.Success(response.code(), typedBody, ResponseSource.resolveSource(response.raw()))
        } else if (response?.isSuccessful == true) {
            // An empty body is only accepted when Unit fits the expected body type
            val empty: Any = Unit
            // A successful call with no body counts as Success only when the Unit value is a List.
            // Any other case becomes an EmptyResponseException error.
            if (empty is List<*>) {
                Result2.Success(response.code(), empty, ResponseSource.resolveSource(response.raw()))
            } else {
                Result2.Error.Generic(EmptyResponseException(
                    "Received successful server response but empty body. " +
                    "Not sure how to convert it to ApiResponse. " +
                    "In this case you are advised to use ApiResponse<Unit>",
                ))
            }
        } else if (response != null) {
            // A missing error body is parsed as "{}", so the reader never receives null. Only
            // IOException is caught here; any other exception escapes invoke.
            try {
                @Suppress("UNCHECKED_CAST")
                val error: ErrorResponse? = typeConverter.readValue(response.errorBody()?.string() ?: "{}")
                if (error != null && error.error != null) {
                    when(response.code()) {
                        // 401 maps to Unauthorized, 403 and 503 map to Restricted, and every other
                        // code maps to Server.
                        401 -> Result2.Error.Unauthorized(
                            response.code(),
                            error.error as ServerErrorDto
                        )
                        503, 403 -> Result2.Error.Restricted(
                            response.code(),
                            error.error as ServerErrorDto
                        )
                        else -> Result2.Error.Server(
                            response.code(),
                            error.error as ServerErrorDto
                        )
                    }
                } else {
                    // Used when the parsed body carries no error object. It falls back to the HTTP
                    // status message.
                    Result2.Error.Message(response.code(), response.message())
                }
            } catch (e: IOException) {
                Result2.Error.Generic(e)
            }
        } else {
            // Reached only when the call has neither a throwable nor a response.
            Result2.Error.Generic(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}

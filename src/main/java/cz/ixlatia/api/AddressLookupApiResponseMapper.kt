/*
 * Converts a Retrofit RxJava2 Result into a NetworkResult for address lookup calls. A call that
 * failed before any response becomes ExceptionFailure, and a 2xx response with a body becomes
 * Success with the code, the body and a source resolved from the raw OkHttp response. Any other
 * response has its error body parsed with the DestinationService's errorReader and is sorted by
 * status code. Because the class implements the function type, an instance can be passed wherever
 * a (Result<Any>) -> NetworkResult<Any> is expected.
 */
package cz.ixlatia.api

import cz.ixlatia.api.dto.response.ErrorResponse
import cz.ixlatia.api.dto.response.ServerErrorDto
import cz.ixlatia.api.dto.response.address.AddressLookupDto
import network.result.NetworkResult
import network.result.NetworkResult.Success
import network.result.NetworkResult.Error.Generic as ExceptionFailure
import network.result.NetworkResult.Error.Restricted as ForbiddenError
import network.result.NetworkResult.Error.Message as HttpFailure
import network.result.NetworkResult.Error.Server as ServerErrorFailure
import network.result.NetworkResult.Error.Unauthorized as UnauthorizedFailure

import java.io.IOException

class AddressLookupApiResponseMapper(
    private val service: DestinationService,
) : (retrofit2.adapter.rxjava2.Result<Any>) -> NetworkResult<Any> {

    override fun invoke(result: retrofit2.adapter.rxjava2.Result<Any>): NetworkResult<Any> {
        val errorReader = service.errorReader
        val throwable = result.error()
        // error() is non-null only when no response arrived, so it is checked before response() is
        // read.
        if (throwable != null) {
            return ExceptionFailure(throwable)
        }
        val response = result.response()
        val body = response?.body()
        if (response?.isSuccessful == true && body != null) {
            return Success(
                httpCode = response.code(),
                content = body,
                source = ResponseSource.resolveSource(response.raw())
            )
        } else if (response?.isSuccessful == true) {
            // Reached for a 2xx status with a null body; the value tested is Unit rather than the
            // body, and Unit is not an AddressLookupDto, so the KotlinNullPointerException failure
            // is returned.
            return when (Unit as Any) {
                is AddressLookupDto -> Success(
                    httpCode = response.code(),
                    content = Unit as Any,
                    source = ResponseSource.resolveSource(response.raw())
                )
                else -> ExceptionFailure(
                    throwable = kotlin.KotlinNullPointerException("Received successful server response but empty body. Not sure how to convert it to ApiResponse. In this case you are advised to use ApiResponse<Unit>")
                )
            }
        } else if (response != null) {
            try {
                // A missing error body is parsed as an empty JSON object, so the parsed
                // ErrorResponse or its error field can be null.
                val errorResponse = errorReader.readValue<ErrorResponse>(
                    response.errorBody()?.string() ?: "{}"
                )

                val error: ServerErrorDto? = errorResponse?.error
                if (error != null) {
                    // Example: a 403 or 503 with a parsed error gives ForbiddenError, while a 404
                    // gives ServerErrorFailure.
                    return when (response.code()) {
                        401 -> UnauthorizedFailure(response.code(), error)
                        403, 503 -> ForbiddenError(response.code(), error)
                        else -> ServerErrorFailure(response.code(), error)
                    }
                }
                // Reached when no error object was parsed, for example a 500 with an empty body;
                // only the code and reason text are kept.
                return HttpFailure(response.code(), response.message())
            } catch (e: IOException) {
                // Only IOException is caught here; other exceptions thrown by readValue reach the
                // caller.
                return ExceptionFailure(e)
            }
        } else {
            // nor response nor error
            return ExceptionFailure(IllegalArgumentException("Cannot convert I/O response to ApiResponse"))
        }
    }
}
